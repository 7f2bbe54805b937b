// Replaces a boxed kotlin.time.Duration, inlined under another name: a packed duration.
package unnamed;

public final class MeasuredTime {
    public final long packed;

    public MeasuredTime(long packed) {
        this.packed = packed;
    }
}
