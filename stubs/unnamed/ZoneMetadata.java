// Replaces Compose's default AnimatedVisibility transitions (fadeIn + expandVertically, fadeOut + shrinkVertically) under another name: the animation is the UI engine's, which is not here.
package unnamed;

public final class ZoneMetadata {
    public static Object enterTransition(Object spec, int defaults) {
        return new ModifierSpec("enter", spec);
    }

    public static Object exitTransition(Object spec, int defaults) {
        return new ModifierSpec("exit", spec);
    }
}
