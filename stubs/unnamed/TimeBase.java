// Replaces the libass media library's time base (io.github.dradavo.ass), inlined under another name: the offset of the renderer's clock.
package unnamed;

public final class TimeBase {
    public long offset;
}
