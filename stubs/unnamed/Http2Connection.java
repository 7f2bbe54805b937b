// Replaces OkHttp's Http2Connection, inlined under another name: its listener, writer, the peer's settings, open streams and the queue listener calls run on.
package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class Http2Connection {
    public final String connectionName;
    public final Listener listener;
    public final Writer writer;
    public final Executor settingsQueue;
    public Http2Settings peerSettings = new Http2Settings();
    public final Map<Integer, Http2Stream> streams = new LinkedHashMap<>();

    public Http2Connection(String connectionName, Listener listener, Writer writer, Executor settingsQueue) {
        this.connectionName = connectionName;
        this.listener = listener;
        this.writer = writer;
        this.settingsQueue = settingsQueue;
    }

    /** Closes every stream with the stream code, then the writer. */
    public void close(Http2ErrorCode connectionCode, Http2ErrorCode streamCode, IOException cause) throws IOException {
        Http2Stream[] open;
        synchronized (this) {
            open = streams.values().toArray(new Http2Stream[0]);
            streams.clear();
        }
        for (Http2Stream stream : open) {
            stream.close(streamCode, cause);
        }
        writer.close();
    }

    public interface Listener {
        void onStream(Http2Stream stream) throws IOException;

        void onSettings(Http2Connection connection, Http2Settings settings);
    }

    public interface Writer {
        void applySettings(Http2Settings settings) throws IOException;

        void close() throws IOException;
    }
}
