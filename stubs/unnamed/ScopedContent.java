// Stands in for the Compose content function that ScopedAction's restart block reruns, which the tree doesn't hold: its modifier laid out with no content.
package unnamed;

public final class ScopedContent {
    public static void render(Modifier2 modifier, Composer composer, int changed, int defaults) {
        // Bit 0 of defaults marks the modifier as left out.
        ComposeHelpers.emptyBox((defaults & 1) != 0 ? Arrangement.INSTANCE : modifier, composer, changed);
    }
}
