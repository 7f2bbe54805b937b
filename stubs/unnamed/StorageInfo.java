// Stand-in for Play services' Phenotype storage-info message (not rebuilt), inlined under another name: the payload is checked to be a well-formed protobuf message and kept as bytes.
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class StorageInfo {
    public final byte[] bytes;

    private StorageInfo(byte[] bytes) {
        this.bytes = bytes;
    }

    public static StorageInfo parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        CodedInputStream input = CodedInputStream.newInstance(bytes);
        try {
            while (input.readTag() != 0) {
                input.skipField(input.getLastTag());
            }
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
        return new StorageInfo(bytes);
    }
}
