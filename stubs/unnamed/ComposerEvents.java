// Replaces Compose's LayoutNode as composable layouts emit it: the node and its constructor, under each name the callers use; the node tree itself is the UI engine's, which is not here.
package unnamed;

public class ComposerEvents {
    public static final Task CONSTRUCTOR = ComposerEvents::new;
    public static final Task EMPTY_NODE = CONSTRUCTOR;
    public static final Task nodeFactory = CONSTRUCTOR;
    public static final Task NODE_FACTORY = CONSTRUCTOR;
    public static final Task NODE_PROVIDER = CONSTRUCTOR;
}
