// Replaces Compose's clickable(interactionSource, indication, …) under another name: the same click element as ComposeHelpers.clickable.
package unnamed;

public final class Clicks {
    public static Modifier2 clickable(Modifier2 modifier, InteractionSource interactions, Object indication, boolean enabled, Task onClick, int defaults) {
        // Bit 2 of defaults leaves enabled at true.
        return ComposeHelpers.clickable(modifier, (defaults & 4) != 0 || enabled, null, onClick, 0);
    }
}
