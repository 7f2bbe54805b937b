package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.Map;
import java.util.Set;

/**
 * Keys of the recent-items store: how many items are recorded, and which was recorded last. Each
 * group's items sit under a string-set key named after the group.
 */
public final class KeyRegistry {
    public static final Preferences.Key countKey = PreferencesKeys.longKey("count");
    public static final Preferences.Key lastKey = PreferencesKeys.stringKey("last");

    /** The key of the group whose set holds item, or null when no group does. */
    public static Preferences.Key findGroup(MutablePreferences store, String item) {
        for (Map.Entry<Preferences.Key<?>, Object> entry : store.asMap().entrySet()) {
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(item)) {
                return (Preferences.Key) entry.getKey();
            }
        }
        return null;
    }
}
