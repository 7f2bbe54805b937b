// Replaces Compose's Measurable: a child that a layout measures under packed Constraints.
package unnamed;

public interface MeasurableChild {
    Placeable measure(long constraints);

    Object getParentData();

    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);
}
