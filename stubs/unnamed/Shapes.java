// Replaces Compose's RoundedCornerShape helpers under another name.
package unnamed;

public final class Shapes {
    public static final RoundedCornerShape PILL = new RoundedCornerShape(50.0F);

    public static RoundedCornerShape rounded(float radius) {
        return new RoundedCornerShape(radius);
    }
}
