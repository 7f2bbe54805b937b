/*
 * A builder wrapper whose setName checks mutability first and then sets the label on the
 * underlying ValueMessage.
 */
package unnamed;

public final class NamedWrapper extends MessageBuilderBase {
    public NamedWrapper(GeneratedMessageBase builder) {
        super(builder);
    }

    public final void setName(String value) {
        ensureMutable();
        ((ValueMessage) this.instance).setLabel(value);
    }
}
