// Replaces Compose's MutableInteractionSource: where a clickable would report presses to its indication, which is not drawn here.
package unnamed;

public final class InteractionSource {
}
