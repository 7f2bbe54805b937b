/*
 * Passes reads through to a FileDataSource while counting down the length that open reported, so
 * that an early end of data becomes an IOException rather than a normal end. open must run before
 * read so that the remaining count is set. close, listener registration and getUri all go to the
 * same upstream object.
 */
package unnamed;

import android.net.Uri;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.TransferListener;
import java.io.IOException;

public final class CachedSpanDataSource implements DataSource {
    public final FileDataSource upstream;
    /**
     * Holds the same object as upstream; the two fields are used interchangeably.
     */
    public final FileDataSource upstreamAlias;
    public long bytesRemaining;

    public CachedSpanDataSource(FileDataSource upstream) {
        this.upstream = upstream;
        this.upstreamAlias = upstream;
    }

    @Override
    public final long open(DataSpec spec) throws FileDataSource.FileDataSourceException {
        // getClass throws NullPointerException on a null spec before anything is opened.
        spec.getClass();
        long bytes = upstream.open(spec);
        bytesRemaining = bytes;
        return bytes;
    }

    @Override
    public final void close() throws IOException {
        upstreamAlias.close();
    }

    @Override
    public final void addTransferListener(TransferListener listener) {
        listener.getClass();
        upstreamAlias.addTransferListener(listener);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        buffer.getClass();
        int bytes = upstream.read(buffer, offset, length);
        // Upstream reports end of input (-1) while bytes are still owed; e.g. open reported 100
        // and only 60 were read. If open returned a negative length, this check never fires.
        if (bytes == -1 && this.bytesRemaining > 0) {
            throw new IOException("Truncated cached video span");
        }
        // Only positive counts are subtracted, so a read of 0 leaves the count unchanged.
        if (bytes > 0) {
            this.bytesRemaining -= (long) bytes;
        }
        return bytes;
    }

    @Override
    public final Uri getUri() {
        return upstreamAlias.getUri();
    }
}
