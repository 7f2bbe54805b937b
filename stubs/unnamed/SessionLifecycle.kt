// Stand-in for firebase-sessions' session repository (Firebase does not run here), inlined under another name: the stored session, how a new one is made and published.
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import java.util.UUID
import kotlin.coroutines.CoroutineContext

class SessionLifecycle(
    @JvmField val sessionStore: DataStore<Preferences>,
    @JvmField val publisher: Publisher,
    // A session older than this, in ms, is replaced when the app comes back.
    @JvmField val timeoutMs: Long,
) {
    @JvmField val generator = Generator()
    @JvmField var currentSession: SessionSnapshot? = null
    @JvmField var lastChange: SessionChangeSource? = null

    fun shouldStartNew(snapshot: SessionSnapshot): Boolean =
        System.currentTimeMillis() - snapshot.details.startedMs > timeoutMs

    fun onSessionChanged(sessionId: String, source: SessionChangeSource) {
        lastChange = source
    }

    class Generator {
        fun generate(previous: SessionSnapshot.Details?): SessionSnapshot.Details =
            SessionSnapshot.Details(UUID.randomUUID().toString(), System.currentTimeMillis())
    }

    class Publisher(@JvmField val backgroundContext: CoroutineContext)
}
