/*
 * Builder adding nothing to MessageBuilderBase; it only passes the parent message up.
 */
package unnamed;

public final class PlainWrapper extends MessageBuilderBase {
    public PlainWrapper(GeneratedMessageBase parent) {
        super(parent);
    }
}
