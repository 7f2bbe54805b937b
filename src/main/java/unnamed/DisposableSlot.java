/*
 * A disposal handle for one item that a SharedBuffer holds at a given sequence number, together
 * with its pending continuation. dispose takes the buffer's lock and clears the slot only if it
 * still holds this handle, then lets the buffer clean up.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

public final class DisposableSlot implements DisposeHandle {
    public final SharedBuffer buffer;
    public final Object item;
    public final CancellableContinuation consumer;
    public final long sequence;

    public DisposableSlot(SharedBuffer buffer, long j, Object obj, CancellableContinuation pendingContinuation) {
        this.buffer = buffer;
        this.sequence = j;
        this.item = obj;
        this.consumer = pendingContinuation;
    }

    @Override
    public final void dispose() {
        SharedBuffer buffer = this.buffer;
        synchronized (buffer) {
            // Sequences below headIndex have already left the buffer, so there is nothing to
            // clear.
            if (this.sequence < buffer.headIndex()) {
                return;
            }
            Object[] slots = buffer.slots;
            long sequence = this.sequence;
            // The slot index is the sequence masked by length-1, which acts as modulo only when
            // slots.length is a power of two; for example, sequence 10 with 8 slots maps to slot
            // 2. If another entry now occupies the slot, it is left alone.
            if (slots[((int) sequence) & (slots.length - 1)] != this) {
                return;
            }
            DelayUtils.writeSlot(slots, sequence, DelayUtils.NO_VALUE);
            buffer.cleanup();
        }
    }
}
