package unnamed;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

/** Reads bytes at a position for FormatProbe: kind 9 from a file descriptor, kind 10 from a file. */
public final class ProbeReader {
    private final int kind;
    private final Object source;

    public ProbeReader(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    /** Fills buffer from position; returns how many bytes were read, -1 at the end. */
    public int read(long position, byte[] buffer) throws IOException {
        if (kind == 9) {
            // The channel reads at a position without moving the descriptor's own offset.
            return new FileInputStream((FileDescriptor) source).getChannel().read(ByteBuffer.wrap(buffer), position);
        }
        RandomAccessFile file = (RandomAccessFile) source;
        file.seek(position);
        return file.read(buffer);
    }
}
