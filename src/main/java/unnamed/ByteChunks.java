/*
 * Wraps a named group of byte arrays as an indexed sequence of ByteBuffers and sums their lengths
 * once, at construction.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Iterator;

public class ByteChunks implements ElementSequence {
    public final byte[][] chunks;
    public final String name;
    public final long totalLength;

    public ByteChunks(String name, byte[]... chunks) {
        this.name = name;
        this.chunks = chunks;
        // The sum is a long so that many large arrays cannot overflow an int; a null entry throws
        // NullPointerException here.
        long total = 0L;
        for (int i = 0; i < chunks.length; ++i) {
            total += (long)chunks[i].length;
        }

        this.totalLength = total;
    }

    @Override
    public final int size() {
        return chunks.length;
    }

    @Override
    public final Object get(int index) {
        // Each call wraps the array again, and the buffer is backed by that array, so writes
        // through it change the stored bytes.
        return ByteBuffer.wrap(chunks[index]);
    }

    @Override
    public final Iterator iterator() {
        return new ElementIterator(this);
    }
}
