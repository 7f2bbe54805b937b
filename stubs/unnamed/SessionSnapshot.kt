// Stand-in for firebase-sessions' session data (Firebase does not run here), inlined under another name: the current session's details and when the app went to the background.
package unnamed

data class SessionSnapshot(val details: Details, val backgroundTimeMs: Long?) {
    data class Details(val sessionId: String, val startedMs: Long)
}
