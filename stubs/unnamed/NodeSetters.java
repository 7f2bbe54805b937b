// Replaces Compose's ComposeUiNode companion: the setters of a layout node's measure policy, composition locals, key hash and modifier.
package unnamed;

public final class NodeSetters {
    public static final NodeSetter SET_MEASURE_POLICY = new NodeSetter("measurePolicy");
    public static final NodeSetter SET_LOCALS = new NodeSetter("compositionLocalMap");
    public static final NodeSetter SET_KEY_HASH = new NodeSetter("compositeKeyHash");
    public static final NodeSetter SET_MODIFIER = new NodeSetter("modifier");
    // The details card's close icon.
    public static final ButtonIcon BUTTON_ICON = new ButtonIcon("Close");
}
