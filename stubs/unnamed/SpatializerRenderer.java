// Replaces the libass media library's subtitle renderer state (io.github.dradavo.ass), inlined under another name: the stream's start time and time base (PlayerCallback's default kind, which nothing constructs).
package unnamed;

public final class SpatializerRenderer {
    public long startTime;
    public TimeBase timeBase = new TimeBase();
}
