package unnamed;

import android.net.Uri;
import androidx.media3.datasource.DataSource;

import androidx.media3.datasource.FileDataSource$FileDataSourceException;

public final class CachedSpanDataSource implements DataSource {
    public final it1 upstream;
    public final it1 upstreamAlias;
    public long bytesRemaining;

    public CachedSpanDataSource(it1 upstream) {
        this.upstream = upstream;
        this.upstreamAlias = upstream;
    }

    @Override
    public final long b(t21 spec) throws FileDataSource$FileDataSourceException {
        spec.getClass();
        long bytes = upstream.b(spec);
        bytesRemaining = bytes;
        return bytes;
    }

    @Override
    public final void close() {
        upstreamAlias.close();
    }

    @Override
    public final void e(gd6 listener) {
        listener.getClass();
        upstreamAlias.e(listener);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws FileDataSource$FileDataSourceException, nl6 {
        buffer.getClass();
        int bytes = upstream.read(buffer, offset, length);
        if (bytes == -1 && this.bytesRemaining > 0) {
            throw new nl6("Truncated cached video span");
        }
        if (bytes > 0) {
            this.bytesRemaining -= (long) bytes;
        }
        return bytes;
    }

    @Override
    public final Uri u() {
        return upstreamAlias.R;
    }
}
