package unnamed;

/** The controls' playback timings: whether it plays (a) and the duration in ms (d). */
public final class cv4 {
    public final boolean a;
    public final long d;

    public cv4(boolean a, long d) {
        this.a = a;
        this.d = d;
    }
}
