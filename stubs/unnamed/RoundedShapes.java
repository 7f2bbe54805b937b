// Replaces Compose's RoundedCornerShape(dp) factory under another name.
package unnamed;

public final class RoundedShapes {
    public static RoundedCornerShape roundedCorner(float radius) {
        return new RoundedCornerShape(radius);
    }
}
