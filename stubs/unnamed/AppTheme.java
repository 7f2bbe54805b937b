// Stands in for the app's settings-panel theme (its values are not in the tree): colours that tell selected, unselected and off apart, and the body text style.
package unnamed;

public final class AppTheme {
    public static final long FOREGROUND = Color2.White;
    public static final long FOREGROUND_MUTED = ComposeSettingsComponents.SecondaryTextColor;
    public static final long SELECTOR_BACKGROUND = Colors.color(0x33FFFFFF);
    public static final long CHIP_SELECTED = ComposeSettingsComponents.AccentColor;
    public static final long CHIP_UNSELECTED = Colors.color(0x00000000);
    public static final long SWITCH_ON = ComposeSettingsComponents.AccentColor;
    public static final long SWITCH_OFF = Colors.color(0x66FFFFFF);
    public static final Object BODY_STYLE = PlayerStyles.bodyStyle;
}
