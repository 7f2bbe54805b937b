// Replaces Compose's horizontal bias alignment: places a size in a space from -1 (start) to 1 (end), mirrored right to left.
package unnamed;

public final class Arrangement2 {
    public final float bias;

    public Arrangement2(float bias) {
        this.bias = bias;
    }

    public int align(int size, int space, LayoutDirection direction) {
        float center = (space - size) / 2.0f;
        float resolved = direction == LayoutDirection.Ltr ? bias : -bias;
        return Math.round(center * (1.0f + resolved));
    }
}
