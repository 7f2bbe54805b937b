// Replaces Compose's LayoutWeightElement: the share of a row's room an element takes, which the UI engine, not here, lays out.
package unnamed;

public final class WeightModifier implements ExpressionVisitable {
    public final float weight;
    public final boolean fill;

    public WeightModifier(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}
