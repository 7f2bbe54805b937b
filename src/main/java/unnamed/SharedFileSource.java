/*
 * A ByteSource that reads a RandomAccessFile shared through a SharedFileHandle, starting from its
 * own position so several sources can read one file at different offsets. Each read fills segments
 * of the caller's buffer, seeking and reading under the handle's monitor. close decrements the
 * handle's open count under its lock and closes the file only when the count reaches zero and the
 * handle is already marked closed.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class SharedFileSource implements ByteSource {
    public final SharedFileHandle sharedFile;
    public long position;
    public boolean closed;

    
    /**
     * j is the file offset where this source starts reading.
     */
    public SharedFileSource(SharedFileHandle sharedFile, long j) {
        this.sharedFile = sharedFile;
        this.position = j;
    }

    @Override
    public final IoTimeout timeout() {
        return IoTimeout.NONE;
    }

    @Override
    public final void close() throws IOException {
        SharedFileHandle handle = this.sharedFile;
        // Checking closed first stops a second close from decrementing the open count again.
        if (this.closed) {
            return;
        }
        this.closed = true;
        ReentrantLock reentrantLock = handle.lock;
        reentrantLock.lock();
        try {
            int i = handle.openCount - 1;
            handle.openCount = i;
            // While other sources remain open, the file stays open.
            if (i != 0) {
                return;
            }
            if (!handle.closed) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        // Closing under the handle's monitor keeps it from interleaving with a read's seek and
        // read.
        synchronized (handle) {
            handle.randomAccessFile.close();
        }
    }

    @Override
    public final long read(long j, SegmentBuffer buffer) {
        try {
            buffer.getClass();
            if (this.closed) {
                CoroutineErrors.illegalState("closed");
                return 0L;
            }
            // A negative byte count is passed to CoroutineErrors.illegalArgument, and 0 is
            // returned if that call comes back.
            if (j < 0L) {
                CoroutineErrors.illegalArgument(StringFormatter.prefixed(j, "byteCount < 0: "));
                return 0L;
            }
            SharedFileHandle file = this.sharedFile;
            long start = this.position;
            // For example, position 100 and byteCount 20000 give end 20100; with an empty segment,
            // the first pass reads at most 8192 bytes.
            long end = j + start;
            long offset = start;
            long total;
            while (true) {
                if (offset < end) {
                    BufferSegment segment = buffer.writableSegment(1);
                    byte[] data = segment.data;
                    int limit = segment.limit;
                    // Limited both by the bytes still wanted and by the free space left in the
                    // 8192-byte segment.
                    int iMin = (int) Math.min(end - offset, 8192 - limit);
                    int bytesRead;
                    // Seek and read share the file pointer with other sources, so both run under
                    // one lock; otherwise another source could move the pointer between them.
                    synchronized (file) {
                        data.getClass();
                        file.randomAccessFile.seek(offset);
                        bytesRead = 0;
                        // Keeps reading until iMin bytes arrive or end of file; end of file with
                        // nothing read is reported as -1.
                        while (bytesRead < iMin) {
                            int count = file.randomAccessFile.read(data, limit, iMin - bytesRead);
                            if (count != -1) {
                                bytesRead += count;
                                continue;
                            }
                            if (bytesRead == 0) {
                                bytesRead = -1;
                            }
                            break;
                        }
                    }
                    // Commits the bytes to the segment, the read offset and the buffer size.
                    if (bytesRead != -1) {
                        segment.limit += bytesRead;
                        long added = bytesRead;
                        offset += added;
                        buffer.size += added;
                        continue;
                    }
                    // A segment left empty by a read that hit end of file is unlinked from the
                    // buffer and returned to the pool.
                    if (segment.pos == segment.limit) {
                        buffer.head = segment.pop();
                        SegmentPool.recycle(segment);
                    }
                    // End of file before any byte gives -1; otherwise the count read so far is
                    // returned, for example 300.
                    if (start == offset) {
                        total = -1L;
                        break;
                    }
                }
                total = offset - start;
                break;
            }
            if (total != -1L) {
                // Only the bytes actually read advance the position; -1 leaves it unchanged.
                this.position += total;
            }
            return total;
        } catch (Throwable thrown) {
            // Every Throwable, checked I/O exceptions included, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked I/O exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
