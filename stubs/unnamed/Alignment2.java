// Replaces Compose's bias alignment: a 2-D alignment from -1 (start or top) to 1 (end or bottom).
package unnamed;

/**
 * Aligns as Compose's BiasAlignment does: with space 100, size 40 and bias 0, the offset is 30.
 */
public final class Alignment2 implements Alignment {
    public final float horizontalBias;
    public final float verticalBias;

    public Alignment2(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public long align(long size, long space, LayoutDirection layoutDirection) {
        float centerX = ((int) (space >> 32) - (int) (size >> 32)) / 2.0f;
        float centerY = ((int) space - (int) size) / 2.0f;
        float bias = layoutDirection == LayoutDirection.Ltr ? horizontalBias : -horizontalBias;
        int x = Math.round(centerX * (1.0f + bias));
        int y = Math.round(centerY * (1.0f + verticalBias));
        return (long) x << 32 | y & 0xFFFFFFFFL;
    }
}
