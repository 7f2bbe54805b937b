// Replaces Compose Material's Icon under another name: drawing is the UI engine's, which is not here.
package unnamed;

public final class Icons {
    public static void icon(Object image, String contentDescription, Modifier2 modifier, long tint, Composer composer, int changed, int defaults) {
    }
}
