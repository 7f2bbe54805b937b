/*
 * Pairs a SharedPreferences instance with a set of keys; construction throws a
 * NullPointerException if preferences is null.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class PreferenceSnapshot {
    public final Set keys;
    public final SharedPreferences preferences;

    public PreferenceSnapshot(SharedPreferences preferences, Set keys) {
        preferences.getClass();
        this.preferences = preferences;
        this.keys = keys;
    }
}
