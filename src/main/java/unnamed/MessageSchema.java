/*
 * Groups the per-type protobuf operations that messages rely on. These cover creating instances,
 * merging, parsing from bytes or from a reader with an extension registry, checking initialization
 * and equality, computing sizes, writing, and making a message immutable. Messages are mostly
 * passed as plain Objects.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

public interface MessageSchema {
    void makeImmutable(Object obj);

    boolean isInitialized(Object obj);

    void mergeFrom(Object obj, Object obj2);

    void mergeFromBytes(Object obj, byte[] bytes, int position, int limit, DecodeRegisters registers);

    // Parses a group into message up to the end-group tag; returns the position after it.
    int parseMessage(Object message, byte[] data, int position, int limit, int endGroup, DecodeRegisters registers) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

    boolean isEqual(GeneratedMessageBase messageA, GeneratedMessageBase messageB);

    int getCachedSize(GeneratedMessageBase message);

    int getSerializedSize(GeneratedMessageBase message);

    void readFrom(Object obj, Host reader, ExtensionRegistryLite extensions);

    void writeTo(Object obj, SchemaWriter writer);

    Object newInstance();
}
