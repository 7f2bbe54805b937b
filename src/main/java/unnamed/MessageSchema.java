package unnamed;

/**
 * Schema of message operations. Each operation takes the message to act on as an argument instead
 * of calling methods on the message.
 */
public interface MessageSchema {
    void makeImmutable(Object obj);

    boolean isInitialized(Object obj);

    void mergeFrom(Object obj, Object obj2);

    /**
     * Merges the bytes between position and limit into obj, using registers as decode state.
     */
    void mergeFromBytes(Object obj, byte[] bytes, int position, int limit, DecodeRegisters registers);

    boolean isEqual(com.google.crypto.tink.shaded.protobuf.e messageA, com.google.crypto.tink.shaded.protobuf.e messageB);

    int getCachedSize(com.google.crypto.tink.shaded.protobuf.e message);

    int getSerializedSize(com.google.crypto.tink.shaded.protobuf.e message);

    /**
     * Reads fields from reader into obj, with extensions used for extension fields.
     */
    void readFrom(Object obj, com.google.crypto.tink.shaded.protobuf.d reader, SchemaExtensions extensions);

    void writeTo(Object obj, SchemaWriter writer);

    Object newInstance();
}
