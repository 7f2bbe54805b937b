// Stand-in for firebase-sessions' session configs (Firebase does not run here), inlined under another name: the remote values and when they were cached.
package unnamed

data class SessionConfigs(
    val sessionsEnabled: Boolean?,
    val samplingRate: Double?,
    val sessionTimeoutSeconds: Int?,
    val cacheDurationSeconds: Int?,
    val cacheUpdatedTimeMs: Long,
)
