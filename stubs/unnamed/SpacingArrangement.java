// Replaces Compose's Arrangement.spacedBy(dp, alignment) under another name: the gap the UI engine, not here, leaves between children.
package unnamed;

public final class SpacingArrangement implements HorizontalArrangement {
    public final float space;
    public final AlignmentSelector alignment;

    public SpacingArrangement(float space, AlignmentSelector alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
