// Replaces Compose's LayoutModifierNode: a modifier node that measures and places its one child.
package unnamed;

public interface MeasuringNode {
    LayoutResult measure(MeasureContext scope, MeasurableChild child, long constraints);
}
