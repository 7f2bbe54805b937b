/*
 * Tags a DerivedBase with an integer kind: kind 0 makes F return a fresh EofException and P throw
 * one, while every other kind defers both calls to the superclass.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jetty.io.EofException;

public final class EofMarker extends DerivedBase {
    public final int kind;

    public EofMarker(int kind) {
        this.kind = kind;
    }

    @Override
    public Throwable F() {
        switch (kind) {
            case 0:
                return new EofException("Early EOF");
            default:
                return super.F();
        }
    }

    @Override
    public int P() throws IOException {
        switch (kind) {
            case 0:
                throw new EofException("Early EOF");
            default:
                return super.P();
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "EARLY_EOF";
            case 1:
                return "EOF";
            // Any kind other than 0 or 1, negatives included, prints as AEOF.
            default:
                return "AEOF";
        }
    }
}
