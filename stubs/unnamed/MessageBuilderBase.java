// Replaces protobuf-lite's GeneratedMessageLite.Builder: edits a message of its own, made from the default instance.
package unnamed;

public abstract class MessageBuilderBase {
    public final GeneratedMessageBase defaultInstance;
    public GeneratedMessageBase instance;

    public MessageBuilderBase(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (GeneratedMessageBase) defaultInstance.dynamicMethod(4);
    }

    // Nothing builds or shares the instance, so it is always this builder's own to change.
    public final void ensureMutable() {
    }
}
