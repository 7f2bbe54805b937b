// Replaces Compose's NodeKind helpers: which kinds of node a traversal includes.
package unnamed;

public final class NodeKinds {
    // The layout-aware bit; a traversal of such a kind starts with the node itself.
    private static final int LAYOUT_AWARE = 128;

    public static boolean includesSelf(int kind) {
        return (kind & LAYOUT_AWARE) != 0;
    }
}
