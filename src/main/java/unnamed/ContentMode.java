/*
 * Controls how a content input waits, selected by an int mode. Mode 0 blocks the caller: await
 * arms the connection's read interest, then waits once on the input's content queue, bounded by
 * the input's deadline. Any other mode hands await to AsyncLauncher, and mode 1 also reports zero
 * available bytes.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.TimeoutException;

public final class ContentMode extends AsyncLauncher {
    /**
     * 0 selects blocking behaviour; toString and await treat every other value as asynchronous.
     */
    public final int mode;

    public ContentMode(int mode) {
        this.mode = mode;
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "STREAM";
            default:
                return "ASYNC";
        }
    }

    @Override
    public final boolean await(ContentInput input) {
        boolean handled;
        switch (this.mode) {
            case 0:
                handled = true;
                InputChannel channel = input.channel;
                ChannelState state = channel.state;
                try {
                    input.waitingForContent = true;
                    ConnectionHandle connection = state.connection;
                    Endpoint endpoint = connection.endPoint;
                    ReadCallback callback = connection.readCallback;
                    endpoint.open();
                    endpoint.fillInterest.register(callback);
                    long timeoutMs = 0;
                    boolean waited = false;
                    while (true) {
                        long deadline = input.blockUntil;
                        if (deadline != 0) {
                            // blockUntil is a System.nanoTime deadline, with 0 meaning no limit; a
                            // deadline 1.5e9 ns ahead gives timeoutMs 1500.
                            long remaining = (deadline - System.nanoTime()) / 1000000;
                            timeoutMs = remaining;
                            // Once the deadline has passed, the TimeoutException goes to the catch
                            // below and from there to the read callback.
                            if (remaining <= 0) {
                                channel.state.settings.getClass();
                                throw new TimeoutException(String.format("Blocking timeout %d ms", -1));
                            }
                        }
                        // The loop waits at most once: the second pass rechecks the deadline and
                        // then returns true.
                        if (waited) {
                            return true;
                        }
                        Logger logger = ContentInput.LOG;
                        if (logger.isDebugEnabled()) {
                            logger.debug("{} blocking for content timeout={}", input, Long.valueOf(timeoutMs));
                        }
                        ArrayDeque contentQueue = input.contentQueue;
                        // Object.wait requires the caller to hold contentQueue's monitor; without
                        // a positive timeout it waits until notified.
                        if (timeoutMs > 0) {
                            contentQueue.wait(timeoutMs);
                        } else {
                            contentQueue.wait();
                        }
                        waited = true;
                    }
                } catch (Throwable th) {
                    state.connection.readCallback.failed(th);
                    return handled;
                }
            default:
                return super.await(input);
        }
    }

    @Override
    public final int available() throws IOException {
        switch (this.mode) {
            case 1:
                return 0;
            default:
                return super.available();
        }
    }
}
