// Replaces Compose's Brush.verticalGradient under another name: the colour stops it would draw.
package unnamed;

public final class sm {
    public static Object w(wa4[] stops) {
        return stops;
    }
}
