/*
 * Supplies Themes.DEFAULT as the default theme unless an implementer overrides it.
 */
package unnamed;

public interface ThemeProvider extends BaseTheme
{
    default ComposeUtils getDefaultTheme() {
        return Themes.DEFAULT;
    }
}
