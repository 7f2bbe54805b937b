/*
 * Adds absolute seeking to a byte-ordered data stream by marking the start of the underlying
 * stream. For backward moves it resets to that mark and skips forward.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableDataInputStream extends ByteOrderedDataInputStream {

    /**
     * Requires mark support, since seek relies on reset. The mark limit of Integer.MAX_VALUE keeps
     * the start reachable for up to that many bytes read.
     */
    public SeekableDataInputStream(InputStream inputStream) {
        super(inputStream);
        boolean markSupported = inputStream.markSupported();
        if (!markSupported) {
            Checks.fail("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }
        this.inputStream.mark(Integer.MAX_VALUE);
    }

    /**
     * Moving forward skips the gap: from position 10, seeking to 25 skips 15. Moving backward
     * resets to the start and skips p: from 10, seeking to 4 resets and skips 4.
     */
    public final void seek(long p) throws IOException {
        int n = position;
        if (n > p) {
            position = 0;
            this.inputStream.reset();
        } else {
            p -= (long)n;
        }
        this.skip((int)p);
    }

    public SeekableDataInputStream(byte[] buffer) {
        super(buffer);
        this.inputStream.mark(Integer.MAX_VALUE);
    }
}
