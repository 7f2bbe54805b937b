// Replaces Compose's rowMeasurePolicy under another name: nothing is measured here.
package unnamed;

public final class hc5 {
    public static ic5 a(Object arrangement, f70 alignment, ab2 composer, int changed) {
        return new ic5();
    }
}
