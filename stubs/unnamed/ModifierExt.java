// Replaces Compose's clickable and rotate modifiers under another name, as ComposeHelpers.
package unnamed;

public final class ModifierExt {
    public static Modifier2 clickable(Modifier2 modifier, boolean enabled, Object onClickLabel, Task onClick, int defaults) {
        return ComposeHelpers.clickable(modifier, enabled, onClickLabel, onClick, defaults);
    }

    public static Modifier2 rotate(Modifier2 modifier, float degrees) {
        return ComposeHelpers.rotate(modifier, degrees);
    }
}
