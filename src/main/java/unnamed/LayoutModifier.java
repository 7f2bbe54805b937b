/*
 * Layout node whose measurement is done entirely by the replaceable measureBlock, which is called
 * with the context, the child and the packed constraints long wrapped in a Constraints object.
 */
package unnamed;

public final class LayoutModifier extends ModifierNode implements MeasuringNode {
    public ContentRenderer measureBlock;

    @Override
    public final LayoutResult measure(MeasureContext measure, MeasurableChild measurable, long constraints) {
        return (LayoutResult) this.measureBlock.invoke(measure, measurable, new Constraints(constraints));
    }

    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ')';
    }
}
