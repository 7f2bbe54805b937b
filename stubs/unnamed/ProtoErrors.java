// Replaces protobuf-lite's InvalidProtocolBufferException factories: each throws.
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ProtoErrors {
    public static void invalidMessage(String message) throws IOException {
        throw new IOException(message);
    }

    /**
     * Throws a plain IOException, unlike protobuf's invalidTag(), which returns an
     * InvalidProtocolBufferException for the caller to throw.
     */
    public static void invalidTag() throws IOException {
        throw new IOException("Protocol message contained an invalid tag (zero).");
    }

    // The errors themselves, for decoders that throw them.
    public static InvalidProtocolBufferException truncatedMessage() {
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }

    public static InvalidProtocolBufferException negativeSize() {
        return new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    public static InvalidProtocolBufferException invalidTagException() {
        return new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
    }

    public static InvalidProtocolBufferException parseFailure() {
        return new InvalidProtocolBufferException("Failed to parse the message.");
    }
}
