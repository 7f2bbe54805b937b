package unnamed;

import java.util.Collections;
import java.util.List;

/** A playback position for the seek bar: position (a) and buffered position (b) in ms, and the chapters (c). */
public final class oi4 {
    public final long a;
    public final long b;
    public final List c;

    public oi4(long a, long b, List c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** With defaults (7: all three), no chapters. */
    public oi4(int defaults, long a, long b) {
        this(a, b, Collections.emptyList());
    }
}
