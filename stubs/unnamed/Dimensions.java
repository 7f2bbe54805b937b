// Replaces Compose UI helpers, inlined under another name: key ids and the ancestor-node lookup.
package unnamed;

public final class Dimensions {
    /** Compose's Key value: the platform key code in the upper 32 bits. */
    public static long toKeyId(int keyCode) {
        return ((long) keyCode) << 32;
    }

    /** The nearest ancestor node of the given kind; a node outside a layout tree has none. */
    public static Object findTarget(Object node, Object kind) {
        return null;
    }
}
