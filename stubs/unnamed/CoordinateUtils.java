// Replaces Compose's LayoutCoordinates.boundsInWindow; no layout engine places nodes here, so a node sits at the window origin with its measured size.
package unnamed;

public final class CoordinateUtils {
    public static RectBounds boundsInWindow(Coordinator coordinator, boolean clipBounds) {
        long size = coordinator.measuredSize;
        return new RectBounds(0.0F, 0.0F, (int) (size >> 32), (int) size);
    }
}
