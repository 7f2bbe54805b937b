// Replaces protobuf-lite's DefaultInstanceBasedParser: the parser made from a message's default instance.
package unnamed;

public final class DefaultInstanceParser implements ValueMessageParser {
    public final GeneratedMessageBase defaultInstance;

    public DefaultInstanceParser(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
