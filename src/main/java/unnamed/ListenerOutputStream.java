/*
 * Output stream wrapper that sends each write to the wrapped stream first and then consults a
 * listener list. With an empty list it passes everything through like a plain FilterOutputStream,
 * and close flushes and closes the wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class ListenerOutputStream extends java.io.FilterOutputStream {
    public static final int DEFAULT_MARKER = 0;
    /**
     * Held by reference, so later changes to the caller's list affect subsequent writes and close.
     */
    public final ArrayList listeners;

    public ListenerOutputStream(OutputStream outputStream, ArrayList listeners) {
        super(outputStream);
        this.listeners = listeners;
    }

    @Override
    public final void close() {
        try {
            ArrayList listeners = this.listeners;
            int size = listeners.size();
            int i = 0;
            // Null entries are passed over; the first non-null entry calls Failures.unsupported
            // and returns without closing the wrapped stream.
            while (i < size) {
                Object listener = listeners.get(i);
                i++;
                if (listener != null) {
                    Failures.unsupported();
                    return;
                }
                // A null listener fails here and the failure is ignored
                try {
                    throw null;
                } catch (Throwable ignored) {
                }
            }
            super.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void write(byte[] bytes) {
        try {
            // Writes to the wrapped stream directly instead of going through write(byte[], int,
            // int), so only this method's listener check runs.
            this.out.write(bytes);
            Iterator iterator = this.listeners.iterator();
            if (!iterator.hasNext()) {
                return;
            }
            if (iterator.next() == null) {
                int length = bytes.length;
                throw null;
            }
            Failures.unsupported();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void write(int i) throws IOException {
        // The byte reaches the wrapped stream before the listener check, so it is written even
        // when listenerFailure is thrown.
        this.out.write(i);
        Iterator iterator = this.listeners.iterator();
        if (iterator.hasNext()) {
            throw StringFormatter.listenerFailure(iterator);
        }
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        this.out.write(bytes, offset, length);
        Iterator iterator = this.listeners.iterator();
        if (iterator.hasNext()) {
            throw StringFormatter.listenerFailure(iterator);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
