/*
 * Concrete builder that hands the message's default instance straight to its base class.
 */
package unnamed;

public final class MessageBuilder extends MessageBuilderBase {

    public MessageBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
