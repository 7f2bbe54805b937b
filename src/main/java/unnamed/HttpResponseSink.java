/*
 * Callback contract for one HTTP exchange, covering request info and headers, body buffers through
 * consumeBuffer, status and completion queries, and Jetty bad-message failures.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.eclipse.jetty.http.BadMessageException;

public interface HttpResponseSink {
    void setRequestInfo(HeaderMap httpRequest);

    void onStart();

    void onRequestHeaders(HeaderMap httpHeaders);

    int getStatus();

    boolean consumeBuffer(ByteBuffer buffer);

    boolean isComplete();

    boolean isPersistent();

    boolean isAborted();

    void onBadMessage(BadMessageException failure);
}
