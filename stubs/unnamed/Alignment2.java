// Replaces Compose's bias alignment: a 2-D alignment from -1 (start or top) to 1 (end or bottom).
package unnamed;

public final class Alignment2 implements Alignment {
    public final float horizontalBias;
    public final float verticalBias;

    public Alignment2(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }
}
