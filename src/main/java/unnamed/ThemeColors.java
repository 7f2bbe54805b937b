package unnamed;

import com.renvorio.capyplayer.R;

/**
 * Returns the resource ID of the colorError theme attribute, not a resolved color value.
 */
public abstract class ThemeColors {
    public static int getErrorColorAttr() {
        return R.attr.colorError;
    }
}
