// Replaces Compose's LayoutModifierNode: a modifier node that measures and places its one child.
package unnamed;

public interface MeasuringNode {
    LayoutResult measure(MeasureContext scope, MeasurableChild child, long constraints);

    // Without the engine's intrinsic measuring pass, a node reports its child's intrinsic sizes.
    default int minIntrinsicWidth(MeasureContext scope, MeasurableChild child, int height) {
        return child.minIntrinsicWidth(height);
    }

    default int maxIntrinsicWidth(MeasureContext scope, MeasurableChild child, int height) {
        return child.maxIntrinsicWidth(height);
    }

    default int minIntrinsicHeight(MeasureContext scope, MeasurableChild child, int width) {
        return child.minIntrinsicHeight(width);
    }

    default int maxIntrinsicHeight(MeasureContext scope, MeasurableChild child, int width) {
        return child.maxIntrinsicHeight(width);
    }
}
