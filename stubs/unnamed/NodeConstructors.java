// Replaces Compose's ComposeUiNode.Constructor under another name, as ComposerEvents.
package unnamed;

public final class NodeConstructors {
    public static final NodeConstructor CONSTRUCTOR = ComposerEvents.CONSTRUCTOR;
}
