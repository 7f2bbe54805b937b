package unnamed;

import androidx.media3.datasource.DataSink;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheDataSink;

import java.io.IOException;

/**
 * Writes one chunk's bytes into the video cache. While the sink works, the chunk's request is the
 * thread's reentrantSpanOwner, so that CacheSpaceController.onStartFile can charge each new cache
 * file to it and refuse what the kind's budget can't hold.
 */
public final class CacheSinkFactory implements DataSink.Factory {
    public final CacheSpanRequest request;
    public final VideoCacheManager manager;

    public CacheSinkFactory(CacheSpanRequest request, VideoCacheManager manager) {
        this.request = request;
        this.manager = manager;
    }

    @Override
    public DataSink createDataSink() {
        CacheDataSink sink = new CacheDataSink(request.handle, CacheDataSink.DEFAULT_FRAGMENT_SIZE);
        return new DataSink() {
            @Override
            public void open(DataSpec dataSpec) throws IOException {
                Object previous = manager.reentrantSpanOwner.get();
                manager.reentrantSpanOwner.set(request);
                try {
                    sink.open(dataSpec);
                } finally {
                    manager.reentrantSpanOwner.set(previous);
                }
            }

            @Override
            public void write(byte[] buffer, int offset, int length) throws IOException {
                Object previous = manager.reentrantSpanOwner.get();
                manager.reentrantSpanOwner.set(request);
                try {
                    sink.write(buffer, offset, length);
                } finally {
                    manager.reentrantSpanOwner.set(previous);
                }
            }

            @Override
            public void close() throws IOException {
                sink.close();
            }
        };
    }
}
