// Replaces Compose's SelectionHandleInfo, inlined under another name: a handle, its position and anchor, and whether it shows.
package unnamed;

public final class HandleInfo {
    public final HandleType handle;
    public final long position;
    public final AnchorPosition anchor;
    public final boolean visible;

    public HandleInfo(HandleType handle, long position, AnchorPosition anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }
}
