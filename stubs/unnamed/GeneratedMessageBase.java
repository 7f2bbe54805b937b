// Replaces protobuf-lite's GeneratedMessageLite: the base of generated messages.
package unnamed;

public abstract class GeneratedMessageBase {
    public UnknownFieldSet unknownFields = UnknownFieldSet.DEFAULT_INSTANCE;
}
