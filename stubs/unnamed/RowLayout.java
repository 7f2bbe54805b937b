// Replaces Compose's rowMeasurePolicy under another name: a row's policy from its arrangement and vertical alignment.
package unnamed;

public final class RowLayout {
    /**
     * Builds a new policy on every call and ignores composer and changed, whereas Compose
     * remembers one per arrangement and alignment.
     */
    public static LayoutPolicy measurePolicy(HorizontalArrangement arrangement, VerticalBias alignment, Composer composer, int changed) {
        return new Policy(arrangement, alignment);
    }

    public static LayoutPolicy rowMeasurePolicy(HorizontalArrangement arrangement, VerticalBias alignment, Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }

    public static final class Policy implements LayoutPolicy {
        public final HorizontalArrangement arrangement;
        public final VerticalBias alignment;

        public Policy(HorizontalArrangement arrangement, VerticalBias alignment) {
            this.arrangement = arrangement;
            this.alignment = alignment;
        }
    }
}
