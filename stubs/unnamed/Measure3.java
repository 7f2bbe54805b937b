// Replaces Compose's PaddingValues, inlined under another name: start and end padding in dp for a layout direction.
package unnamed;

public final class Measure3 {
    public final float start;
    public final float end;

    public Measure3(float start, float end) {
        this.start = start;
        this.end = end;
    }

    public float startPadding(LayoutDirection direction) {
        return direction == LayoutDirection.Ltr ? start : end;
    }

    public float endPadding(LayoutDirection direction) {
        return direction == LayoutDirection.Ltr ? end : start;
    }
}
