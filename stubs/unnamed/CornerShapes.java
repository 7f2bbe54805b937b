// Replaces Compose's RoundedCornerShape factories and CircleShape under another name.
package unnamed;

public final class CornerShapes {
    public static final RoundedCornerShape full = new RoundedCornerShape(50.0F);

    public static RoundedCornerShape rounded(float radius, int defaults) {
        return new RoundedCornerShape(radius);
    }
}
