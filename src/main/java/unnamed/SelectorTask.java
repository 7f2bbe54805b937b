/*
 * Action run against a SelectorLoop's Selector, chosen by kind at construction. Each kind counts
 * latch down exactly once after its work, so a thread waiting on latch resumes only once that work
 * is done. Kind 0 closes the connections of valid keys. Kind 1 sets the loop's stopped flag. Any
 * other kind closes every Closeable attachment, clears the loop's selector field and closes the
 * selector.
 */
package unnamed;

import java.io.Closeable;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.concurrent.CountDownLatch;

public final class SelectorTask implements SelectorListener {
    public final SelectorLoop owner;
    public final CountDownLatch latch;
    public final int kind;

    public SelectorTask(SelectorLoop parent, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.owner = parent;
            this.latch = new CountDownLatch(1);
        } else {
            this.owner = parent;
            this.latch = new CountDownLatch(1);
        }
    }

    // 0: close all connections, 1: mark the loop stopped, other: close every attachment and the selector
    @Override
    public final void onSelectorReady(Selector selector) {
        Closeable closeable;
        switch (this.kind) {
            case 0:
                Logger2 logger = SelectorLoop.LOG;
                if (logger.isDebugEnabled()) {
                    logger.debug("Closing {} connections on {}", selector.keys().size(), this.owner);
                }
                for (SelectionKey key : selector.keys()) {
                    // Kind 0 skips null and invalid keys; the default branch skips only null keys
                    // and does not check validity.
                    if (key != null && key.isValid()) {
                        Object attachment = key.attachment();
                        if (attachment instanceof EndPoint) {
                            EndPoint endPoint = (EndPoint) attachment;
                            Connection connection = endPoint.connection;
                            // The endpoint's connection is closed if it has one, otherwise the
                            // endpoint itself; attachments that are not EndPoint are left open.
                            closeable = (Closeable) (connection != null ? connection : endPoint);
                        } else {
                            closeable = null;
                        }
                        if (closeable != null) {
                            IoUtils.closeQuietly(closeable);
                        }
                    }
                }
                // Counting down after the loop means waiters resume only once every connection has
                // been processed.
                this.latch.countDown();
                break;
            case 1:
                this.owner.stopped.set(true);
                this.latch.countDown();
                break;
            default:
                for (SelectionKey key : selector.keys()) {
                    if (key != null) {
                        Object attachment = key.attachment();
                        if (attachment instanceof Closeable) {
                            IoUtils.closeQuietly((Closeable) attachment);
                        }
                    }
                }
                // The loop's selector field is set to null before the selector passed in is
                // closed.
                this.owner.selector = null;
                IoUtils.closeQuietly(selector);
                this.latch.countDown();
                break;
        }
    }
}
