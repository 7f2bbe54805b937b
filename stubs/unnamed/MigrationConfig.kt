// Replaces androidx.datastore's SharedPreferencesMigration, inlined under another name: the preferences file a store migrates from and the keys it still has to take (null for all).
package unnamed

import android.content.Context
import android.content.SharedPreferences

class MigrationConfig(@JvmField val context: Context, @JvmField val prefsName: String, keys: Set<String>?) {
    @JvmField val prefs: Lazy<SharedPreferences> = lazy { context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) }
    @JvmField val prefsKeys: MutableSet<String>? = keys?.toMutableSet()
}
