// Replaces Compose's vertical bias alignment: -1 is top, 0 center, 1 bottom.
package unnamed;

public final class VerticalBias {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }
}
