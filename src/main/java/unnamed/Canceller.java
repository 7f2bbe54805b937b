/*
 * Consumer whose kind, fixed at construction, picks the action: 0 shuts down an ExecutorService, 1
 * interrupts a Thread, and any other value only checks that the ld5's b is non-null.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

public final class Canceller implements Consumer {
    public final int kind;

    public Canceller(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        // An argument of the wrong type for the kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((ExecutorService) obj).shutdown();
                return;
            case 1:
                ((Thread) obj).interrupt();
                return;
            default:
                Objects.requireNonNull(((ld5) obj).b);
                return;
        }
    }
}
