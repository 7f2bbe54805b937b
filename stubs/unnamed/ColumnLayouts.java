// Replaces Compose's columnMeasurePolicy: a column's arrangement and alignment; the measuring is the UI engine's, which is not here.
package unnamed;

public final class ColumnLayouts {
    public static LayoutPolicy measurePolicy(VerticalArrangement arrangement, HorizontalBias alignment, Composer composer, int changed) {
        return new LayoutPolicy() {
        };
    }
}
