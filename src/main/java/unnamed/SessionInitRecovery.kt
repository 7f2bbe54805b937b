/*
 * Recovers from a failed session datastore init by generating a fresh session, logging the error
 * with the new session id, and emitting the session wrapped in a SessionRecord whose other fields
 * are null.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

class SessionInitRecovery(val sessions: SessionDatastoreOwner) {
    suspend fun invoke(co: FlowCollector<Any?>, error: Throwable) {
        val fallback: SessionInfo = sessions.generator.newSession(null)
        val session: SessionRecord = SessionRecord(fallback, null, null)
        Log.d("FirebaseSessions", "Init session datastore failed with exception message: ${error.message}. Emit fallback session ${fallback.sessionId}")
        co.emit(session)
    }
}
