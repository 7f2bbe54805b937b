// Replaces a Compose modifier element that carries one callback, inlined under another name; the UI engine that would call it is not here.
package unnamed;

public final class CallbackModifierElement implements ExpressionVisitable {
    public final ChangeCallback callback;

    public CallbackModifierElement(ChangeCallback callback) {
        this.callback = callback;
    }
}
