// Replaces Compose's Measurable: a child that a layout measures under packed Constraints.
package unnamed;

public interface MeasurableChild {
    Placeable measure(long constraints);

    Object getParentData();
}
