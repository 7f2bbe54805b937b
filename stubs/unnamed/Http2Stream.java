// Replaces OkHttp's Http2Stream, inlined under another name: its send window and how it closes.
package unnamed;

import java.io.IOException;

public class Http2Stream {
    public long sendWindow;
    public Http2ErrorCode errorCode;
    public IOException errorException;

    public synchronized void close(Http2ErrorCode code, IOException cause) throws IOException {
        if (errorCode == null) {
            errorCode = code;
            errorException = cause;
            notifyAll();
        }
    }
}
