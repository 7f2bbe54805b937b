package unnamed;

public final class LayoutModifier extends ModifierNode implements MeasuringNode {
    public ContentRenderer measureBlock;

    @Override
    public final MeasureOutcome measure(MeasureContext measure, MeasureInput measurable, long constraints) {
        // The raw constraints are wrapped before the call, and the block's result must be a
        // MeasureOutcome or the cast throws.
        return (MeasureOutcome) this.measureBlock.invoke(measure, measurable, new PackedConstraints(constraints));
    }

    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ')';
    }
}
