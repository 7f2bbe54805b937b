// Replaces Compose's layout-weight modifier under another name: nothing is measured here.
package unnamed;

public final class o53 implements tt3 {
    public final float weight;
    public final boolean fill;

    public o53(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}
