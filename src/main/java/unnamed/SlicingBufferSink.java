/*
 * Passes each buffer to a delegate as a slice. The delegate sees only the bytes from the buffer's
 * position to its limit, indexed from zero, and its position and limit moves leave the caller's
 * buffer alone. Both kinds act the same.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class SlicingBufferSink implements ByteBufferConsumer {
    public final int kind;

    public final ByteBufferConsumer delegate;

    public SlicingBufferSink(ByteBufferConsumer delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onData(DataChannel descriptor, ByteBuffer buffer) {
        int kind = this.kind;
        ByteBufferConsumer delegate = this.delegate;
        switch (kind) {
            case 0:
                // The slice shares content with buffer, so byte writes through it show in the
                // caller's buffer.
                ByteBuffer sliced = buffer.slice();
                delegate.onData(descriptor, sliced);
                return;
            default:
                ByteBuffer sliced_1 = buffer.slice();
                delegate.onData(descriptor, sliced_1);
                return;
        }
    }
}
