// Replaces Compose's window-insets ruler recorder, inlined under another name: the node, its window position and size, and the values recorded by id.
package unnamed;

import java.util.HashMap;

public final class InsetsRecorder {
    public final NodeWrapper node;
    public boolean recorded;
    /** Unset until first recorded. */
    public long position = 9223372034707292159L;
    public long size;
    public final HashMap<Object, Object> values = new HashMap<>();

    public InsetsRecorder(NodeWrapper node) {
        this.node = node;
    }

    public void put(Object id, Object value) {
        values.put(id, value);
    }
}
