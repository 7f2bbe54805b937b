// Replaces Compose's LegacyTextFieldState, inlined under another name: the field's text delegate and its current layout.
package unnamed;

public final class TextLayoutHolder {
    public static final class TextDelegate {
        public Object text;
    }

    public final TextDelegate delegate = new TextDelegate();
    public LayoutResultInfo layoutResult;

    public LayoutResultInfo layoutResult() {
        return layoutResult;
    }
}
