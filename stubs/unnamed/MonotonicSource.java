// Replaces a renamed kotlin.time.TimeSource, inlined under another name: measures how long a mark has run, in nanoseconds.
package unnamed;

public interface MonotonicSource {
    long measure(TimeMark mark);
}
