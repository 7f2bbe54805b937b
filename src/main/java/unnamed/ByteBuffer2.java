/*
 * Wraps its own copy of a byte array so it compares, hashes and prints by content: copyOf and the
 * constructor copy bytes in, toArray copies them out, and equals and hashCode use Arrays on the
 * contents.
 */
package unnamed;

import java.util.Arrays;

final public class ByteBuffer2 {
    final public byte[] data;

    /**
     * Copies only the first length bytes; a negative length throws NegativeArraySizeException, and
     * one above bytes.length makes arraycopy throw.
     */
    public ByteBuffer2(int length, byte[] bytes) {
        this.data = new byte[length];
        System.arraycopy(bytes, 0, this.data, 0, length);
    }

    public static ByteBuffer2 copyOf(byte[] bytes) {
        if (bytes != null) {
            return new ByteBuffer2(bytes.length > bytes.length ? bytes.length : bytes.length, bytes);
        }
        throw new NullPointerException("data must be non-null");
    }

    public byte[] toArray() {
        byte[] source = this.data;
        byte[] copy = new byte[source.length];
        System.arraycopy(source, 0, copy, 0, source.length);
        return copy;
    }

    public boolean equals(Object obj) {
        return obj instanceof ByteBuffer2 ? Arrays.equals(((ByteBuffer2) obj).data, this.data) : false;
    }

    public int hashCode() {
        return Arrays.hashCode(this.data);
    }

    /**
     * Hex-encodes the bytes with Tink's Hex, so {0x0a, 0xff} prints as Bytes(0aff).
     */
    public String toString() {
        String hex = com.google.crypto.tink.subtle.Hex.encode(this.data);
        return "Bytes(" + hex + ")";
    }
}
