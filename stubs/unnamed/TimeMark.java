// Replaces a renamed kotlin.time.TimeMark, inlined under another name: the moment a measure starts from.
package unnamed;

public final class TimeMark {
    public final long startNanos;

    public TimeMark(long startNanos) {
        this.startNanos = startNanos;
    }
}
