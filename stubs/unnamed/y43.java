// Replaces Compose's ComposeUiNode companion under another name: its node constructor.
package unnamed;

public final class y43 {
    public static final lr2 D0 = ab2.Node::new;
}
