/*
 * Runs a subclass's decode on its own thread, moving buffers between two fixed pools. The client
 * takes a free input buffer, fills it and queues it. The thread waits until an input is queued and
 * an output buffer is free, then decodes, queues the output and returns the input to its pool. The
 * client takes outputs and hands them back through releaseOutputBuffer. Pools, queues and flags
 * are guarded by lock, and a stored decode error is rethrown by the next dequeue or queue call.
 */
package unnamed;

import androidx.media3.decoder.DecoderException;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public abstract class ThreadedDecoder implements MediaDecoder {
    public final DecoderThread decodeThread;
    public SkippableInputBuffer currentInput;
    public DeferredRunner inputRunnable;
    public Executor executor;
    public final Object lock = new Object();
    /**
     * Both arrays act as stacks of free buffers: the first availableInputCount or
     * availableOutputCount slots hold them, and the top one is taken or returned.
     */
    public final SkippableInputBuffer[] availableInputBuffers;
    public final SkippableOutputBuffer[] availableOutputBuffers;
    public int availableInputCount;
    public int availableOutputCount;
    public DeferredRunner outputRunnable;
    // Marker value meaning no start time is set.
    public long startTimeUs = -9223372036854775807L;
    public DecoderException pendingError;
    public final ArrayDeque queuedInputBuffers = new ArrayDeque<>();
    public final ArrayDeque queuedOutputBuffers = new ArrayDeque<>();
    public int skippedCount;
    public boolean inputFlushed;
    public boolean released;

    public ThreadedDecoder(SkippableInputBuffer[] inputBuffers, SkippableOutputBuffer[] outputBuffers) {
        this.availableInputBuffers = inputBuffers;
        this.availableInputCount = inputBuffers.length;
        for (int i = 0; i < this.availableInputCount; i++) {
            availableInputBuffers[i] = createInputBuffer();
        }
        this.availableOutputBuffers = outputBuffers;
        this.availableOutputCount = outputBuffers.length;
        for (int i = 0; i < this.availableOutputCount; i++) {
            availableOutputBuffers[i] = createOutputBuffer();
        }
        // The thread starts last, so both pools are full before it can touch them.
        decodeThread = new DecoderThread(this);
        decodeThread.start();
    }

    @Override
    public final void setOutputStartTimeUs(long startTimeUs) {
        synchronized (lock) {
            // The start time may change only while every input buffer is back in the pool or right
            // after a flush.
            MediaUtil.checkState(availableInputCount == availableInputBuffers.length || inputFlushed);
            this.startTimeUs = startTimeUs;
        }
    }

    @Override
    public final Object dequeueInputBuffer() {
        synchronized (lock) {
            if (pendingError != null) {
                throw sneakyThrow(pendingError);
            }
            MediaUtil.checkState(currentInput == null);
            // Pops the top free buffer: with three buffers and count 3, index 2 is handed out and
            // the count drops to 2; at count 0 the client gets null.
            SkippableInputBuffer inputBuffer = availableInputCount == 0 ? null : availableInputBuffers[--availableInputCount];
            currentInput = inputBuffer;
            return inputBuffer;
        }
    }

    @Override
    public final void queueInputBuffer(SkippableInputBuffer skippableInputBuffer) {
        queueInputBufferInternal(skippableInputBuffer);
    }

    @Override
    public final void setListener(DecoderListener listener, Executor executor) {
        synchronized (lock) {
            this.executor = executor;
            inputRunnable = new DeferredRunner(listener, 0);
            outputRunnable = new DeferredRunner(listener, 1);
        }
    }

    @Override
    public final void flush() {
        synchronized (lock) {
            // Marks the flush so that a decode running now has its output dropped at the end of
            // decodeOneBuffer, and the next decode is called with reset true.
            inputFlushed = true;
            skippedCount = 0;
            if (currentInput != null) {
                recycleInputBuffer(currentInput, false);
                currentInput = null;
            }
            while (!queuedInputBuffers.isEmpty()) {
                recycleInputBuffer((SkippableInputBuffer) queuedInputBuffers.removeFirst(), false);
            }
            while (!queuedOutputBuffers.isEmpty()) {
                ((SkippableOutputBuffer) queuedOutputBuffers.removeFirst()).release();
            }
        }
    }

    public abstract SkippableInputBuffer createInputBuffer();

    public abstract SkippableOutputBuffer createOutputBuffer();

    public abstract DecoderException createUnexpectedDecodeException(Throwable error);

    public abstract DecoderException decode(SkippableInputBuffer inputBuffer, SkippableOutputBuffer outputBuffer, boolean reset);

    public final boolean decodeOneBuffer() {
        SkippableInputBuffer inputBuffer;
        SkippableOutputBuffer outputBuffer;
        boolean isFlushed;
        synchronized (lock) {
            // The loop re-checks after each wake-up, waiting until released or until a queued
            // input and a free output buffer both exist.
            while (!released && (queuedInputBuffers.isEmpty() || availableOutputCount <= 0)) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    throw sneakyThrow(e);
                }
            }
            if (released) {
                return false;
            }
            inputBuffer = (SkippableInputBuffer) queuedInputBuffers.removeFirst();
            outputBuffer = availableOutputBuffers[--availableOutputCount];
            // Read and cleared under the lock, so only the first buffer after a flush is decoded
            // with reset true.
            isFlushed = inputFlushed;
            inputFlushed = false;
        }

        // From here until the next synchronized block the lock is not held, so clients can queue
        // and dequeue while decode runs.
        if (inputBuffer.isEndOfStream()) {
            outputBuffer.addFlag(4);
        } else {
            outputBuffer.timeUs = inputBuffer.timeUs;

            if (inputBuffer.isFirstSample()) {
                outputBuffer.addFlag(134217728);
            }

            // Early buffers are still decoded but marked: with startTimeUs 1000000, an input at
            // 900000 is skipped.
            if (!isAtOrAfterStart(inputBuffer.timeUs)) {
                outputBuffer.shouldBeSkipped = true;
            }

            DecoderException decodeException = null;
            // Runtime exceptions and OutOfMemoryError become the subclass's DecoderException,
            // which is stored in pendingError for the client's next call while the method returns
            // false.
            try {
                decodeException = decode(inputBuffer, outputBuffer, isFlushed);
            } catch (RuntimeException e) {
                decodeException = createUnexpectedDecodeException(e);
            } catch (OutOfMemoryError error) {
                decodeException = createUnexpectedDecodeException(error);
            }

            if (decodeException != null) {
                synchronized (lock) {
                    pendingError = decodeException;
                }
                return false;
            }
        }

        synchronized (lock) {
            // A flush during decode set inputFlushed again, so the stale output is released
            // instead of queued.
            if (inputFlushed) {
                outputBuffer.release();
            } else if (outputBuffer.shouldBeSkipped) {
                // Skipped outputs are counted, and the next queued one carries the count: two
                // skipped and then one kept gives skippedOutputBufferCount 2 and resets the
                // counter.
                skippedCount++;
                outputBuffer.release();
            } else {
                outputBuffer.skippedOutputBufferCount = skippedCount;
                skippedCount = 0;
                queuedOutputBuffers.addLast(outputBuffer);
                if (inputRunnable != null && executor != null) {
                    executor.execute(inputRunnable);
                }
            }
            recycleInputBuffer(inputBuffer, true);
        }
        return true;
    }

    @Override
    public final SkippableOutputBuffer dequeueOutputBuffer() {
        synchronized (lock) {
            if (pendingError != null) {
                throw sneakyThrow(pendingError);
            }
            return queuedOutputBuffers.isEmpty() ? null : (SkippableOutputBuffer) queuedOutputBuffers.removeFirst();
        }
    }

    public final boolean isAtOrAfterStart(long l) {
        synchronized (lock) {
            // With no start time every buffer passes; otherwise, for a start of 1000000, the value
            // 1000000 passes and 999999 does not.
            return startTimeUs == -9223372036854775807L || l >= startTimeUs;
        }
    }

    public final void queueInputBufferInternal(SkippableInputBuffer skippableInputBuffer) {
        synchronized (lock) {
            if (pendingError != null) {
                throw sneakyThrow(pendingError);
            }
            // Only the buffer last handed out by dequeueInputBuffer may be queued.
            MediaUtil.checkArgument(skippableInputBuffer == currentInput);
            queuedInputBuffers.addLast(skippableInputBuffer);
            // After addLast the queue is non-empty, so this wakes the decode thread whenever an
            // output buffer is free.
            if (!queuedInputBuffers.isEmpty() && availableOutputCount > 0) {
                lock.notify();
            }
            currentInput = null;
        }
    }

    /**
     * Callers must hold lock, and every caller here does. The flag chooses whether outputRunnable
     * is sent to the executor.
     */
    public final void recycleInputBuffer(SkippableInputBuffer skippableInputBuffer, boolean bl) {
        skippableInputBuffer.clear();
        availableInputBuffers[availableInputCount++] = skippableInputBuffer;
        if (bl && outputRunnable != null && executor != null) {
            executor.execute(outputRunnable);
        }
    }

    public final void releaseOutputBuffer(SkippableOutputBuffer skippableOutputBuffer) {
        synchronized (lock) {
            skippableOutputBuffer.clear();
            availableOutputBuffers[availableOutputCount++] = skippableOutputBuffer;
            // A freed output buffer may be what the decode thread waits for, so the thread is
            // woken when input is queued.
            if (!queuedInputBuffers.isEmpty() && availableOutputCount > 0) {
                lock.notify();
            }
        }
    }

    public final void setInputBufferSize(int requiredCapacity) {
        MediaUtil.checkState(availableInputCount == availableInputBuffers.length);
        for (SkippableInputBuffer skippableInputBuffer : availableInputBuffers) {
            skippableInputBuffer.ensureCapacity((int) requiredCapacity);
        }
    }

    @Override
    public void release() {
        synchronized (lock) {
            // Sets the flag and wakes the decode thread so that a waiting decodeOneBuffer returns
            // false. join blocks until that thread ends, and an interrupt during the wait is
            // restored on the caller's thread.
            released = true;
            lock.notify();
        }
        try {
            decodeThread.join();
        } catch (InterruptedException interruptedException) {
            Thread.currentThread().interrupt();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Call sites infer T as an unchecked type, so the compiler accepts throwing checked
        // exceptions such as InterruptedException; the return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
