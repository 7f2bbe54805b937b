// Replaces Compose's boundsInWindow under another name: the node view's bounds in its window.
package unnamed;

public final class zt3 {
    public static z55 i(f43 coordinates, boolean clip) {
        int[] location = new int[2];
        coordinates.view.getLocationInWindow(location);
        return new z55(location[0], location[1], location[0] + coordinates.view.getWidth(), location[1] + coordinates.view.getHeight());
    }
}
