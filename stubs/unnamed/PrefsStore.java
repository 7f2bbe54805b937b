// Replaces the shared_preferences plugin's legacy store (a Flutter plugin, not served), inlined under another name: the SharedPreferences it reads and writes, set when the plugin attaches.
package unnamed;

import android.content.SharedPreferences;

public final class PrefsStore {
    public SharedPreferences preferences;
}
