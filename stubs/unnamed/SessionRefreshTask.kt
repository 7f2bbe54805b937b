// Stand-in for firebase-sessions' stored-session update (kind 1 of a merged lambda; Firebase does not run here): marks the stored session as foregrounded now.
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlin.coroutines.Continuation

class SessionRefreshTask(
    private val lifecycle: SessionLifecycle,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[longPreferencesKey("foregrounded_ms")] = System.currentTimeMillis()
    }
}
