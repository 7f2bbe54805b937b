// Replaces Compose's text-field input state, inlined under another name: only its composing text.
package unnamed;

public final class InputState {
    public Object composingText;
}
