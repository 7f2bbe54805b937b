/*
 * Wraps an InputStream so that data passes through only while the guard list is empty. If a read
 * returns data while the list is non-empty, it throws the failure that Formatter.nextFailure
 * builds from the list's iterator. End of stream (-1) always returns normally. close releases
 * through GuardHooks at the first non-null guard, then closes the wrapped stream and rethrows any
 * failure unchecked.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class GuardedInputStream extends java.io.FilterInputStream {

    public static final int ZERO;

    /**
     * Holds the caller's list itself rather than a copy, so later changes to that list alter both
     * read and close.
     */
    public final ArrayList guards;

    static {
        ZERO = 0;
    }

    public GuardedInputStream(InputStream inputStream, ArrayList tickets) {
        super(inputStream);
        this.guards = tickets;
    }

    @Override
    public final void close() {
        // The first non-null guard calls GuardHooks.release() and ends the loop there. Every list
        // then reaches super.close.
        try {
            ArrayList guards = this.guards;
            int size = guards.size();
            int i = 0;
            while (i < size) {
                Object ticket = guards.get(i);
                i++;
                if (ticket != null) {
                    GuardHooks.release();
                    break;
                }
                // A null guard fails when used; that failure is ignored.
                try {
                    throw null;
                } catch (Throwable ignored) {
                }
            }
            super.close();
        } catch (Throwable thrown) {
            // Lets checked exceptions from super.close escape even though close declares no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int read() throws IOException {
        int b = this.in.read();
        // With an empty list, this read behaves as a plain pass-through.
        if (b != -1) {
            Iterator it = this.guards.iterator();
            if (it.hasNext()) {
                throw Formatter.nextFailure(it);
            }
        }
        return b;
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        int i = this.in.read(bArr);
        if (i != -1) {
            Iterator it = this.guards.iterator();
            if (it.hasNext()) {
                throw Formatter.nextFailure(it);
            }
        }
        return i;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int i3 = this.in.read(bArr, i, i2);
        if (i3 != -1) {
            Iterator it = this.guards.iterator();
            if (it.hasNext()) {
                throw Formatter.nextFailure(it);
            }
        }
        return i3;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
