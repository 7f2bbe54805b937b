/*
 * Wraps another bv1 and forwards every call to it, adding null checks on arguments and on the
 * track list that f returns. Only g differs: it wraps the output in an ne1 built from that output,
 * this wrapper and the value 1, and hands that to the delegate. The delegate then writes through
 * the wrapper instead of directly to the output.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;

public final class ExtractorWrapper implements bv1 {
    public final bv1 delegate;
    public final pg1 eventListener;
    public final String tag;

    public ExtractorWrapper(bv1 delegate, pg1 eventListener, String tag) {
        // The null checks cover eventListener and tag, but not delegate.
        eventListener.getClass();
        tag.getClass();
        this.delegate = delegate;
        this.eventListener = eventListener;
        this.tag = tag;
    }

    @Override
    public final bv1 a() {
        return this.delegate.a();
    }

    @Override
    public final int b(cv1 input, xz1 output) throws IOException {
        input.getClass();
        output.getClass();
        return this.delegate.b(input, output);
    }

    @Override
    public final boolean c(cv1 input) throws EOFException {
        input.getClass();
        return this.delegate.c(input);
    }

    @Override
    public final void d(long position, long timeUs) {
        this.delegate.d(position, timeUs);
    }

    @Override
    public final List f() {
        List tracks = this.delegate.f();
        // Throws NullPointerException if the delegate returns a null list.
        tracks.getClass();
        return tracks;
    }

    @Override
    public final void g(ev1 output) throws IOException {
        output.getClass();
        // The delegate receives the ne1, not the caller's output.
        ne1 wrapper = new ne1(output, this, 1);
        this.delegate.g(wrapper);
    }

    @Override
    public final void release() {
        this.delegate.release();
    }
}
