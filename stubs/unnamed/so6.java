// Replaces a renamed library constant holder: the log tag of the placeholder surface.
package unnamed;

public final class so6 {
    public static final String a = "PlaceholderSurface";

    private so6() {
    }
}
