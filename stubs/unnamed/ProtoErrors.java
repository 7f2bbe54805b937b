// Replaces protobuf-lite's InvalidProtocolBufferException factories: each throws.
package unnamed;

import java.io.IOException;

public final class ProtoErrors {
    public static void invalidMessage(String message) throws IOException {
        throw new IOException(message);
    }

    public static void invalidTag() throws IOException {
        throw new IOException("Protocol message contained an invalid tag (zero).");
    }
}
