// Replaces Compose's text-field cursor handle node, inlined under another name: the handle's packed position.
package unnamed;

public class CursorHandleNode {
    public long position;

    public long position() {
        return position;
    }
}
