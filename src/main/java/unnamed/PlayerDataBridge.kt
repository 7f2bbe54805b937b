package unnamed

import io.flutter.plugin.common.FlutterException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The player's calls to the Flutter side: each one invokes the method of the same name on the
 * native_player channel of the current launcher and suspends until Dart replies.
 */
class PlayerDataBridge {
    private suspend fun call(method: String, arguments: Any?): Any? = suspendCancellableCoroutine { cont ->
        val channel = NativePlayerLauncher.current?.channel ?: throw IllegalStateException("native_player channel is not attached")
        channel.invokeMethod(method, arguments, object : StatusListener {
            override fun onResult(result: Any?) = cont.resume(result)

            override fun onError(code: String, message: String?, details: Any?) =
                cont.resumeWithException(FlutterException(code, message, details))

            // No handler on the Dart side implements the method.
            override fun onComplete() = cont.resumeWithException(UnsupportedOperationException("$method is not implemented"))
        })
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun readPlayerSettings(): PlayerSettings =
        PlayerSettings(call("readPlayerSettings", null) as? Map<String, Any?> ?: emptyMap())

    suspend fun writePlayerSettings(settings: PlayerSettings) {
        call("writePlayerSettings", settings.options)
    }

    suspend fun writePlayerSetting(key: String, value: Any?) {
        call("writePlayerSetting", mapOf("key" to key, "value" to value))
    }

    suspend fun writeNativeDanmakuSettings(settings: Map<*, *>) {
        call("writeNativeDanmakuSettings", settings)
    }

    suspend fun reportProgress(report: ProgressReport) {
        call(
            "reportProgress",
            mapOf(
                "phase" to report.phase.name.lowercase(),
                "mediaItemId" to report.mediaItemId,
                "resourceId" to report.resourceId,
                "mediaSourceId" to report.mediaSourceId,
                "positionMs" to report.positionMs,
                "durationMs" to report.durationMs,
                "isPaused" to report.isPaused,
                "audioStreamIndex" to report.audioStreamIndex,
                "subtitleStreamIndex" to report.subtitleStreamIndex,
                "played" to report.played,
                "playSessionId" to report.playSessionId,
                "seriesId" to report.seriesId,
                "seasonNumber" to report.seasonNumber,
                "episodeNumber" to report.episodeNumber,
                "eventAtMs" to report.eventAtMs,
            ),
        )
    }

    // The reply is handed back as Dart sent it: a map of markers, or null when there are none.
    suspend fun fetchSupplementalSkipMarkers(arguments: Map<String, Any?>): Any? =
        call("fetchSupplementalSkipMarkers", arguments)

    // Entries that Dart sends in another shape are dropped while the list is parsed.
    @Suppress("UNCHECKED_CAST")
    suspend fun loadEpisodes(request: EpisodeListRequest): List<Episode> {
        val episodes = call(
            "loadEpisodes",
            mapOf(
                "seriesId" to request.seriesId,
                "seasonId" to request.seasonId,
                "sourceId" to request.sourceId,
                "currentEpisodeId" to request.currentEpisodeId,
            ),
        ) as? List<Any?> ?: emptyList()
        return withContext(Dispatchers.Default, CoroutineTask3(episodes, this, null, 0) as suspend CoroutineScope.() -> List<Episode>)
    }
}
