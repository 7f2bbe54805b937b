// Replaces androidx.activity's SystemBarStyle, inlined under another name: a transparent bar whose icons follow night mode.
package unnamed;

public final class ThemeValue {
    public final SystemBarStyleBuilder darkModeCheck;

    public ThemeValue(SystemBarStyleBuilder darkModeCheck) {
        this.darkModeCheck = darkModeCheck;
    }
}
