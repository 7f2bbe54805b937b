// Replaces Compose's columnMeasurePolicy under another name: a column's policy from its arrangement and horizontal alignment.
package unnamed;

public final class ColumnLayout {
    public static LayoutPolicy measurePolicy(VerticalArrangement arrangement, HorizontalBias alignment, Composer composer, int changed) {
        // Composer and changed are ignored, and unlike Compose's policy, this one measures
        // nothing.
        return new Policy(arrangement, alignment);
    }

    public static LayoutPolicy columnMeasurePolicy(VerticalArrangement arrangement, HorizontalBias alignment, Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }

    public static final class Policy implements LayoutPolicy {
        public final VerticalArrangement arrangement;
        public final HorizontalBias alignment;

        public Policy(VerticalArrangement arrangement, HorizontalBias alignment) {
            this.arrangement = arrangement;
            this.alignment = alignment;
        }
    }
}
