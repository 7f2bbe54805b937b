/*
 * Builder exposing the text of the wrapped TextMessage. Reads go straight to instance, while
 * setText calls ensureMutable before writing.
 */
package unnamed;

public final class TextWrapper extends MessageBuilderBase {
    public java.lang.String getText() {
        return ((TextMessage) instance).getText();
    }

    public void setText(java.lang.String value) {
        // ensureMutable must run before the setter touches instance.
        ensureMutable();
        ((TextMessage) instance).setText(value);
    }

    public TextWrapper(GeneratedMessageBase parent) {
        super(parent);
    }
}
