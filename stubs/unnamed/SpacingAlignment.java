// Replaces the alignment lambda of Compose's Arrangement.spacedBy under another name: where the spaced block starts in the row's free space.
package unnamed;

public final class SpacingAlignment implements SuspendFunction2 {
    public final int kind;

    public SpacingAlignment(int kind) {
        this.kind = kind;
    }

    /** Kind 15 aligns the block to the start: offset 0 left to right, the whole free space right to left. */
    @Override
    public Object invoke(Object freeSpace, Object direction) {
        return direction == LayoutDirection.Rtl ? (Integer) freeSpace : 0;
    }
}
