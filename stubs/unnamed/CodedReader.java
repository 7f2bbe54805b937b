// Replaces protobuf-lite's CodedInputStream: varints, little-endian fixed ints and length-prefixed
// bytes from a stream.
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class CodedReader {
    public final InputStream input;

    public CodedReader(InputStream input) {
        this.input = input;
    }

    /** The next tag, or 0 at the end of the input. */
    public int readTag() throws IOException {
        // Unlike protobuf, which throws on a tag whose field number is 0 and on an over-long
        // varint, this returns such a tag and reads continuation bytes without a limit.
        int first = input.read();
        if (first < 0) {
            return 0;
        }
        long result = first & 0x7F;
        int shift = 7;
        int b = first;
        while ((b & 0x80) != 0) {
            b = readByte();
            result |= (long) (b & 0x7F) << shift;
            shift += 7;
        }
        return (int) result;
    }

    public long readVarint64() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            int b = readByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IOException("CodedInputStream encountered a malformed varint.");
    }

    public int readFixed32() throws IOException {
        return readByte() | (readByte() << 8) | (readByte() << 16) | (readByte() << 24);
    }

    public long readFixed64() throws IOException {
        return (readFixed32() & 0xFFFFFFFFL) | ((long) readFixed32() << 32);
    }

    public byte[] readBytes() throws IOException {
        byte[] bytes = new byte[(int) readVarint64()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) readByte();
        }
        return bytes;
    }

    private int readByte() throws IOException {
        int b = input.read();
        if (b < 0) {
            throw new EOFException("While parsing a protocol message, the input ended unexpectedly.");
        }
        return b;
    }
}
