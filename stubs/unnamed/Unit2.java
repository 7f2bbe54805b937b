// Replaces renamed library helpers: DataStore's get-or-default, Compose's colour resolution, and the update step of ActionDispatcher3 kind 17, whose meaning is lost.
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

    /** ActionDispatcher3 kind 17, which nothing constructs: what it did is lost. */
    public static void update(androidx.compose.runtime.MutableState first, androidx.compose.runtime.MutableState second, Holder4 holder, Target target) {
        throw new UnsupportedOperationException("ActionDispatcher3 kind 17");
    }
}
