// Replaces Compose's ComposeUiNode.Constructor under another name, as ComposerEvents.
package unnamed;

public final class NodeFactories {
    public static final Task DEFAULT = ComposerEvents.CONSTRUCTOR;
}
