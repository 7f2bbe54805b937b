// Replaces renamed library helpers: DataStore's get-or-default and Compose's colour resolution.
package unnamed;

import androidx.datastore.preferences.core.Preferences;

public final class Unit2 {
    public static Object getOrDefault(Preferences preferences, Preferences.Key key, Object defaultValue) {
        Object value = preferences.get(key);
        return value == null ? defaultValue : value;
    }

    /** An unspecified colour (16L) stays unspecified; any other colour is used as it is. */
    public static long resolveColor(long color) {
        return color;
    }
}
