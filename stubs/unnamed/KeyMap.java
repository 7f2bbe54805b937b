// Replaces Compose's platform key mapping, inlined under another name: its default layer.
package unnamed;

public final class KeyMap {
    public Object defaults;
}
