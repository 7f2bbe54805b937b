// Replaces Compose's clickable under another name: the same click element as ComposeHelpers.clickable.
package unnamed;

public final class ClickModifiers {
    public static Modifier2 clickable(Modifier2 modifier, boolean enabled, Object onClickLabel, Task onClick, int defaults) {
        return ComposeHelpers.clickable(modifier, enabled, onClickLabel, onClick, defaults);
    }
}
