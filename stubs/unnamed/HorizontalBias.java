// Replaces Compose's horizontal bias alignment: -1 is start, 0 center, 1 end.
package unnamed;

public final class HorizontalBias {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }
}
