// Replaces the merged lambda of Compose's Arrangement.spacedBy that aligns children on the main axis (kind 15: start); the UI engine, not here, applies it.
package unnamed;

public final class AlignmentSelector {
    public final int kind;

    public AlignmentSelector(int kind) {
        this.kind = kind;
    }
}
