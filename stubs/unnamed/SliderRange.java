// Replaces Kotlin's ClosedFloatingPointRange of floats (a..b): a slider's closed range.
package unnamed;

public final class SliderRange {
    public final float start;
    public final float end;

    public SliderRange(float start, float end) {
        this.start = start;
        this.end = end;
    }
}
