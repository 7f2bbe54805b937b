// Replaces Compose's text field selection manager, inlined under another name: moves a text field's selection as a pointer drags.
package unnamed;

public final class SelectionDragController {
    /** Selection adjustment that keeps the dragged offsets as they are. */
    public static final int MODE_DEFAULT = 0;

    public final Object host;
    public TextSelection selection;
    public long offset;

    public SelectionDragController(Object host) {
        this.host = host;
    }

    public void update(TextSelection selection, long offset, boolean isStartHandle, int mode) {
        this.selection = selection;
        this.offset = offset;
    }
}
