/*
 * Turns the player's requests into calls on the Flutter channel and Dart's untyped replies into
 * the player's own types. Each public method builds a map of plain values, awaits the private
 * call, and reads the reply loosely: a value of the wrong type becomes null, empty or a default,
 * and list entries of another shape are dropped. Most mismatches therefore give defaults rather
 * than errors. Calls share no state and need no order, but each needs NativePlayerLauncher.current
 * to hold a channel when it is made.
 */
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
    /**
     * Cancelling the caller ends this suspension at once with a CancellationException. The channel
     * call is not withdrawn, and a reply that comes later is ignored by the cancelled
     * continuation.
     */
    private suspend fun call(method: String, arguments: Any?): Any? = suspendCancellableCoroutine { cont ->
        val channel = NativePlayerLauncher.current?.channel ?: throw IllegalStateException("native_player channel is not attached")
        // Each of the three outcomes ends the suspension: a reply value, a Dart error, or no
        // handler for the method.
        channel.invokeMethod(method, arguments, object : StatusListener {
            override fun onResult(result: Any?) = cont.resume(result)

            // Dart's code, message and details are wrapped in FlutterException, so callers catch
            // one exception type for failures on the Dart side.
            override fun onError(code: String, message: String?, details: Any?) =
                cont.resumeWithException(FlutterException(code, message, details))

            // No handler on the Dart side implements the method.
            override fun onComplete() = cont.resumeWithException(UnsupportedOperationException("$method is not implemented"))
        })
    }

    // A call the caller names itself; Dart's reply is handed back as sent.
    suspend fun callChannelMethod(method: String, arguments: Any?): Any? = call(method, arguments)

    /**
     * A reply that is not a map gives settings built from an empty map rather than a failure. The
     * unchecked cast does not check the key type.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun readPlayerSettings(): PlayerSettings =
        PlayerSettings(call("readPlayerSettings", null) as? Map<String, Any?> ?: emptyMap())

    /**
     * The reply is discarded, but the call still waits for Dart to answer, and a Dart error is
     * still thrown here.
     */
    suspend fun writePlayerSettings(settings: PlayerSettings) {
        call("writePlayerSettings", settings.options)
    }

    /**
     * One setting goes as a two-entry map with "key" and "value", so a null value is sent as null,
     * not left out.
     */
    suspend fun writePlayerSetting(key: String, value: Any?) {
        call("writePlayerSetting", mapOf("key" to key, "value" to value))
    }

    /**
     * The settings map is forwarded as it is, with no conversion of keys or values.
     */
    suspend fun writeNativeDanmakuSettings(settings: Map<*, *>) {
        call("writeNativeDanmakuSettings", settings)
    }

    /**
     * Like the other writes, this returns only after Dart has answered, so a caller that awaits it
     * knows the report was handled or sees the error.
     */
    suspend fun reportProgress(report: ProgressReport) {
        // The phase goes as its enum name in lowercase; for example, a STOP constant is sent as
        // "stop". The other fields go unchanged, nulls included.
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

    // Dart resolves the stream of one episode; values of another shape count as absent.
    suspend fun resolvePlayback(request: PlaybackUrlRequest): ResolvedPlayback {
        // A null or non-map reply throws, so a caller can tell a failed resolution from a playback
        // filled with defaults.
        val reply = call(
            "resolvePlayback",
            mapOf(
                "mediaItemId" to request.mediaItemId,
                "mediaSourceId" to request.mediaSourceId,
                "qualityId" to request.qualityId,
                "preferredQualityLabel" to request.preferredQualityLabel,
                "preferredQualityWidth" to request.preferredQualityWidth,
                "preferredQualityHeight" to request.preferredQualityHeight,
                "preferredQualityBitrate" to request.preferredQualityBitrate,
                "preferredQualityFrameRate" to request.preferredQualityFrameRate,
                "preferredQualityIsHdr" to request.preferredQualityIsHdr,
                "preferredQualityHasDolbyVision" to request.preferredQualityHasDolbyVision,
                "audioStreamIndex" to request.audioStreamIndex,
                "subtitleStreamIndex" to request.subtitleStreamIndex,
                "startFromBeginning" to request.startFromBeginning,
                "resourceId" to request.resourceId,
                "seriesId" to request.seriesId,
            ),
        ) as? Map<*, *> ?: throw IllegalStateException("resolvePlayback returned no playback")
        // An empty string counts as missing, so a reply with "url" set to "" throws just as one
        // with no url does.
        val url = (reply["url"] as? String)?.takeIf { it.isNotEmpty() } ?: throw IllegalStateException("Missing required field: url")
        // A list field that is absent or of another type reads as an empty list, so each
        // mapNotNull below always gets a list.
        fun list(key: String) = reply[key] as? List<*> ?: emptyList<Any?>()
        // The arguments are positional and must follow the constructor's order. Defaults:
        // mediaSourceId "", startPositionMs 0, isDirectPlay false, runtimeMs 0, sourceKind "auto".
        // Numbers are accepted as any Number; for example, an Int 90000 from Dart becomes 90000L.
        return ResolvedPlayback(
            url,
            reply["headers"] as? Map<*, *> ?: emptyMap<String, String>(),
            reply["mediaSourceId"] as? String ?: "",
            (reply["startPositionMs"] as? Number)?.toLong() ?: 0L,
            reply["isDirectPlay"] as? Boolean ?: false,
            ArrayList(list("qualityOptions").mapNotNull { AppUtils.qualityOptionFromValue(it) }),
            reply["currentQualityId"] as? String,
            (reply["runtimeMs"] as? Number)?.toLong() ?: 0L,
            reply["playSessionId"] as? String,
            SkipMarkers.fromValue(reply["skipMarkers"]),
            list("chapters").mapNotNull { Chapter.fromValue(it) },
            list("externalSubtitles").mapNotNull { ExternalSubtitle.fromValue(it) },
            list("audioStreams").mapNotNull { AudioStream.fromValue(it) },
            list("embeddedSubtitleStreams").mapNotNull { EmbeddedSubtitleStream.fromValue(it) },
            (reply["selectedEmbeddedAudioOrdinal"] as? Number)?.toInt(),
            (reply["selectedEmbeddedSubtitleOrdinal"] as? Number)?.toInt(),
            (reply["selectedExternalSubtitleStreamIndex"] as? Number)?.toInt(),
            reply["videoCacheIdentity"] as? String,
            reply["sourceKind"] as? String ?: "auto",
            AppUtils.toBadgeList(reply["badges"]),
        )
    }

    // Entries that Dart sends in another shape are dropped while the list is parsed.
    @Suppress("UNCHECKED_CAST")
    suspend fun loadEpisodes(request: EpisodeListRequest): List<Episode> {
        // A reply that is not a list is read as an empty list, and the conversion below is handed
        // that list.
        val episodes = call(
            "loadEpisodes",
            mapOf(
                "seriesId" to request.seriesId,
                "seasonId" to request.seasonId,
                "sourceId" to request.sourceId,
                "currentEpisodeId" to request.currentEpisodeId,
            ),
        ) as? List<Any?> ?: emptyList()
        // withContext runs the conversion on Dispatchers.Default and returns its result in the
        // caller's context.
        return withContext(Dispatchers.Default, CoroutineTask3(episodes, this, null, 0) as suspend CoroutineScope.() -> List<Episode>)
    }

    // Dart answers a danmaku fetch or match as a map; its comments are parsed off the main thread.
    private suspend fun danmakuResponse(reply: Any?): DanmakuResponse =
        withContext(Dispatchers.Default, ListQuery(reply as? Map<*, *> ?: emptyMap<String, Any?>(), null, 1) as suspend CoroutineScope.() -> DanmakuResponse)

    /**
     * Only the query fields named here are sent. The reply goes through danmakuResponse, where a
     * non-map reply counts as an empty map.
     */
    suspend fun fetchDanmakuByEpisode(query: DanmakuQuery): DanmakuResponse = danmakuResponse(
        call(
            "fetchDanmakuByEpisode",
            mapOf(
                "sourceOrder" to query.sourceOrder,
                "danmakuApiBase" to query.danmakuApiBase,
                "neteaseEnabled" to query.neteaseEnabled,
                "neteaseBaseUrl" to query.neteaseBaseUrl,
                "animeTitle" to query.animeTitle,
                "episodeTitle" to query.episodeTitle,
                "bilibiliCookie" to query.bilibiliCookie,
                "aggregationProvider" to query.aggregationProvider,
                "sourceAnimeId" to query.sourceAnimeId,
            ),
        ),
    )

    /**
     * The request is sent the same way as a fetch, and the reply is parsed the same way, so both
     * give a DanmakuResponse.
     */
    suspend fun matchEpisode(request: DanmakuMatchRequest): DanmakuResponse = danmakuResponse(
        call(
            "matchEpisode",
            mapOf(
                "keyword" to request.keyword,
                "videoPath" to request.videoPath,
                "mediaType" to request.mediaType,
                "episodeTitle" to request.episodeTitle,
                "fileName" to request.fileName,
                "seriesId" to request.seriesId,
                "episodeId" to request.episodeId,
                "fileHash" to request.fileHash,
                "seasonNumber" to request.seasonNumber,
                "episodeNumber" to request.episodeNumber,
            ),
        ),
    )

    // Entries of another shape are dropped.
    suspend fun searchDanmakuAnime(request: DanmakuSearchRequest): List<AnimeSearchResult> =
        (call("searchDanmakuAnime", mapOf("keyword" to request.keyword, "sourceId" to request.sourceId)) as? List<*> ?: emptyList<Any?>())
            .mapNotNull { it as? Map<*, *> }
            .mapNotNull { item ->
                val provider = item["provider"] as? String ?: return@mapNotNull null
                // The id may have any type and is converted to its string form; for example, a
                // numeric 42 becomes "42". A null id drops the entry.
                val id = item["id"]?.toString() ?: return@mapNotNull null
                // A missing or non-string episode becomes "".
                AnimeSearchResult(provider, id, item["episode"] as? String ?: "")
            }

    /**
     * Each entry must be a map with a string "name", and that string alone makes the
     * DanmakuSource. Any other entry is dropped.
     */
    suspend fun listDanmakuSources(): List<DanmakuSource> =
        (call("listDanmakuSources", null) as? List<*> ?: emptyList<Any?>()).mapNotNull { ((it as? Map<*, *>)?.get("name") as? String)?.let(::DanmakuSource) }

    // The item's versions on the other servers; entries without an id are dropped.
    suspend fun getCrossServerVersions(request: ServerVersionRequest): List<EpisodeRequest> =
        (call("getCrossServerVersions", mapOf("mediaItemId" to request.mediaItemId, "resourceId" to request.resourceId, "snapshot" to request.snapshot)) as? List<*> ?: emptyList<Any?>())
            .mapNotNull { it as? Map<*, *> }
            .mapNotNull { item ->
                val id = item["id"] as? String ?: return@mapNotNull null
                // Only id is required. The other fields are null when absent or of another type,
                // and index and episodeNumber accept any Number.
                EpisodeRequest(
                    id,
                    item["serverName"] as? String,
                    item["mediaId"] as? String,
                    item["versionKey"] as? String,
                    item["seasonId"] as? String,
                    item["seriesId"] as? String,
                    item["title"] as? String,
                    (item["index"] as? Number)?.toInt(),
                    (item["episodeNumber"] as? Number)?.toInt(),
                )
            }

    // Subtitles found online for one episode; entries without an id or url are dropped.
    suspend fun getOnlineSubtitles(request: TranslateRequest): List<SubtitleSearchResult> =
        (
            call(
                "getOnlineSubtitles",
                mapOf(
                    "episodeId" to request.name,
                    "sourceId" to request.primaryKey,
                    "seriesId" to request.secondaryKey,
                    "seasonNumber" to request.firstOption,
                    "episodeNumber" to request.secondOption,
                ),
            ) as? List<*> ?: emptyList<Any?>()
        ).mapNotNull { it as? Map<*, *> }
            .mapNotNull { item ->
                val id = (item["id"] as? Number)?.toInt() ?: return@mapNotNull null
                // Here the id must be a number, unlike the search results, where any id is
                // converted to a string; an entry whose id is the string "7" is dropped.
                val url = (item["url"] as? String)?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                // Name and language default to "", while format stays null when absent.
                SubtitleSearchResult(id, item["name"] as? String ?: "", url, item["format"] as? String, item["language"] as? String ?: "")
            }

    // Dart answers one translated line for each line, in order.
    suspend fun translateLines(lines: List<String>, target: String): List<String> =
        (call("translateLines", mapOf("lines" to lines, "target" to target)) as? List<*> ?: emptyList<Any?>()).map { it?.toString().orEmpty() }
}
