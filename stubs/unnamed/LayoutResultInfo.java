// Replaces Compose's TextLayoutResultProxy, inlined under another name: a text layout and the mapping from field to layout positions.
package unnamed;

public final class LayoutResultInfo {
    public final LayoutSnapshot layout;

    public LayoutResultInfo(LayoutSnapshot layout) {
        this.layout = layout;
    }

    // The field shows the whole layout here, so a position in the field is the same in the layout.
    public long toLayoutPosition(long position) {
        return position;
    }
}
