/*
 * Runs playback on a media3 ExoPlayer behind the PlaybackController interface and reports what
 * happens as PlaybackState snapshots and PlayerEvent emissions. buildPlayer wires renderers, a
 * budgeted load control and track selector into a new player. setPlaylistInternal and
 * updatePlaylistTail turn PlaylistItem entries into AssMediaSource sources whose order matches the
 * playlist field, so currentItem can look items up by the player's index. Suspending entry points
 * hop to the main thread through runOnMain before touching the player. Listeners feed updateState,
 * publishTrackInfo and the subtitle presenter, whose cues are cached per track so a newly attached
 * sink can be shown recent ones. releasePlayer must clear per-player fields before the next
 * buildPlayer.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.View
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.renvorio.capyplayer.player.cache.VideoCacheStreams
import io.github.dradavo.ass.media.AssHandler
import java.io.File
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class ExoKernel(context: Context) : PlaybackController {
    /**
     * Lazy, so the cache context is only created on the first cacheTracker() call, from
     * setCacheKey or dispose.
     */
    @JvmField val cacheTrackerLazy: Lazy<CacheContext> = lazy { CacheContext.create(context, "exo") }
    /**
     * Used to build the renderers, track selector, sources and ASS sources for every player this
     * kernel creates.
     */
    @JvmField val appContext: Context = context.applicationContext
    /**
     * runOnMain posts work here, and releasePlayer removes scheduledTask from it.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    override val playerType = KernelType.EXO
    /**
     * No replay and a 64-event buffer. emit uses tryEmit, which never suspends, so the buffer
     * absorbs bursts for slow collectors. With no collector, an event is simply discarded.
     */
    @JvmField val events = MutableSharedFlow<PlayerEvent>(0, 64)
    override val eventFlow: SharedFlow<PlayerEvent> = events.asSharedFlow()
    /**
     * Set once by dispose. emit, preload and playPreloadedNextItem stop doing work after that.
     */
    @JvmField val disposed = AtomicBoolean(false)
    /**
     * Index i is meant to match the player's media item i. setPlaylistInternal does not assign it,
     * so every caller sets it first.
     */
    @JvmField var playlist: List<PlaylistItem> = emptyList()
    // Each cue group is kept under the selected text track, so a newly set sink can be shown it.
    @JvmField val subtitlePresenter = NativeSubtitlePresenter(appContext, { cues, timeUs ->
        val key = subtitleCacheKey
        // The key is read on each callback. While no sink and track key is set, cues are not
        // cached. Times are microseconds, and a TreeMap keeps them sorted for the tailMap replay
        // in setSubtitleSink.
        if (key != null) synchronized(subtitleCueCache) { subtitleCueCache.entries.getOrPut(key) { TreeMap() }[timeUs] = cues }
    }, ::publishAssOverlayState)
    /**
     * Guarded by synchronizing on the object itself, because the presenter callback writes it and
     * setSubtitleSink reads it.
     */
    @JvmField val subtitleCueCache = CueCache(15)
    /**
     * Handed to every AssMediaSource this kernel builds.
     */
    @JvmField val sourceCallback = SourceCallback(15, this)
    @JvmField val rendererOptions = RendererOptions()
    /**
     * One instance is shared by all sources built here, whichever playlist they belong to.
     */
    @JvmField val sharedSourceState = MemoryBudget()
    @JvmField var lastReportedIndex = -1
    // CorePlayerListener's per-item flags: the last isPlaying sent, a forced video selection, the
    // seeks counted and the last one's position, and when the first tracks came.
    @JvmField var lastPlaying = false
    @JvmField var videoForced = false
    @JvmField var readyNotified = false
    @JvmField var discontinuityCount = 0L
    @JvmField var seekPositionMs = 0L
    @JvmField var firstTracksAtMs = 0L

    init {
        AtomicInteger(0)
    }

    /**
     * Replaced as a whole through copy() and never mutated in place. Volatile lets getters on
     * other threads read the latest snapshot.
     */
    @Volatile @JvmField var playerState = PlaybackState()
    @JvmField val playlistPreloadSupported = true

    /**
     * publishTrackInfo applies track preferences only while this is false, and sets it on the
     * first report that has audio or embedded subtitle tracks.
     */
    @JvmField var trackPreferencesApplied = false
    @JvmField var audioManuallySelected = false
    @JvmField var subtitleManuallySelected = false
    @JvmField var pendingAudioLanguage: String? = null
    @JvmField var pendingSubtitleLanguage: String? = null
    /**
     * Both ordinals are used at most once: publishTrackInfo nulls each one before acting on it. A
     * subtitle ordinal of -1 means subtitles off.
     */
    @JvmField var preselectAudioOrdinal: Int? = null
    @JvmField var preselectSubtitleOrdinal: Int? = null
    /**
     * Set by setActiveSubtitleTracks when it is asked for no track. While true, publishTrackInfo
     * skips choosing a subtitle by language.
     */
    @Volatile @JvmField var subtitlesDisabled = false
    /**
     * Compared by identity in updateAssSession, so the same renderer is never reattached twice.
     */
    @Volatile @JvmField var assSession: AssRenderer? = null
    @JvmField var sourceRetryCount = 0
    @JvmField var decoderRetryCount = 0
    @JvmField var preferSoftwareDecoder = false
    @JvmField var decoderFallbackActive = false
    /**
     * Set per playlist and per in-place source replacement, to the external subtitle to pick for
     * that item.
     */
    @JvmField var pendingExternalSubtitleId: Int? = null
    @JvmField var restoreAudioTrackIndex: Int? = null
    @JvmField var restoreSubtitleTrackIndex: Int? = null
    /**
     * Raised by applyExternalSubtitles before it swaps the current item, and cleared by
     * updateState. While set, an ENDED report far from the real end is not treated as the end of
     * playback.
     */
    @JvmField var sourceReplaceInProgress = false
    /**
     * When true, updateState always reports ended, whatever the player's state.
     */
    @JvmField var endedOverride = false
    /**
     * Hash of the last TrackInfo that publishTrackInfo handled. Equal hashes are skipped.
     */
    @JvmField var lastTrackInfoHash = 0
    @JvmField var diagnosticsSessionId: String? = null
    @Volatile @JvmField var decoderMode: String? = null
    /**
     * Summed by the analytics listener in buildPlayer and shown by diagnostics as
     * osdDroppedFrames.
     */
    @Volatile @JvmField var droppedFrames = 0L
    @JvmField var droppedFramesWindowStartMs = 0L
    // The position poll's last event and its health line's counters.
    @JvmField var lastPositionEvent: PositionChangedEvent? = null
    @JvmField var lastHealthLogMs = 0L
    @JvmField var lastDroppedFrames = 0L
    /**
     * Sum of processing offsets in microseconds and the number of frames behind it. procSum /
     * procCount is the mean offset per frame.
     */
    @JvmField var procSum = 0L
    @JvmField var procCount = 0L
    @Volatile @JvmField var renderedFrames = 0L
    @Volatile @JvmField var bufferedBytes = 0L
    @JvmField var cacheIdentity: VideoCacheIdentity? = null
    @JvmField var lastPositionMs = 0L
    @JvmField var lastPositionUpdateMs = 0L
    @JvmField var stallStartMs = 0L
    @JvmField var totalStallMs = 0L
    /**
     * Together with prepareStartMs and firstFrameTimeMs, this records the time to the first frame,
     * measured once until the flag is cleared.
     */
    @JvmField var firstFrameRendered = false
    @JvmField var hasBeenReady = false
    /**
     * Null whenever no player is built; isActive and most setters test this.
     */
    @JvmField var player: ExoPlayer? = null
    @JvmField var stallCount = 0
    @JvmField var trackController: TrackController? = null
    @JvmField var prepareStartMs = 0L
    @JvmField var playerEventListener: AnalyticsListener? = null
    @JvmField var firstFrameTimeMs = 0L
    @JvmField var decoderInfoHolder: DecoderInfoHolder? = null
    /**
     * onPreloadCompleted accepts a completion only for this URL, and only while preloadState is
     * null. cancelNextItemPreload clears both.
     */
    @JvmField var preloadUrl: String? = null
    @JvmField var preloadToken = 0L
    @JvmField var preloadEpisodeId: String? = null
    /**
     * createSourceFactory applies the proxy for the first URL it sees, then skips it until this is
     * cleared again.
     */
    @JvmField var proxyApplied = false
    @JvmField var preloadState: PreloadStatus? = null
    /**
     * Kept across players, so buildPlayer can attach it to each new instance.
     */
    @JvmField var surface: Surface? = null
    @JvmField var preloadCompletedCount = 0L
    @JvmField var currentUrl: String? = null
    @JvmField var preloadStarted = false
    @JvmField var bufferConfig: BufferConfig? = null
    /**
     * Non-null after runOnMain has posted the TaskRunner once, which stops a second post.
     */
    @JvmField var deferredInitRunnable: TaskRunner? = null
    /**
     * Incremented for each new player and each ASS session switch. It travels with the overlay
     * state, so an event from an older session can be told apart.
     */
    @JvmField var assSessionGeneration = 0L
    @JvmField var lastPlaylistEvent: PlayerEvent? = null
    @Volatile @JvmField var subtitleSink: SubtitleOverlayView? = null
    @Volatile @JvmField var subtitleCacheKey: String? = null
    /**
     * The pending restart runnable. releasePlayer removes it from mainHandler, and restartPlayer
     * clears it when it runs.
     */
    @JvmField var scheduledTask: Runnable? = null
    @JvmField var subtitleSettings: PlayerSettings? = null
    @JvmField var playerSettings: PlayerSettings? = null

    companion object {
        /**
         * Clamps the user's limits and derives the start thresholds. For example, 5000 ms and 500
         * MB become 15000 ms and 400 × 1048576 = 419430400 bytes.
         */
        @JvmStatic
        fun createBufferConfig(maxBufferMsSetting: Int, maxBufferMbSetting: Int): BufferConfig {
            val maxBufferMs = maxBufferMsSetting.coerceIn(15000, 1000000)
            // The product is formed as a Long. Its largest value, 419430400, still fits in an Int.
            val maxBufferBytes = (maxBufferMbSetting.coerceIn(10, 400) * 1048576L).toInt()
            // maxBufferMs is at least 15000 after clamping, so the two thresholds passed after it
            // are always 750 and 2000 ms.
            return BufferConfig(
                maxBufferMs,
                maxBufferBytes,
                if (750 > maxBufferMs) maxBufferMs else 750,
                if (2000 > maxBufferMs) maxBufferMs else 2000,
            )
        }

        /**
         * Reads track groups from the controller's player and the video format from the given
         * player. The first pass numbers audio groups and embedded text groups in order. The
         * second pass turns every other text group into one external entry per track, so each text
         * group lands in exactly one list.
         */
        @JvmStatic
        fun buildTrackInfo(player: ExoPlayer, controller: TrackController): TrackInfo {
            val audioMaps = ArrayList<Map<String, Any?>>()
            val subtitleMaps = ArrayList<Map<String, Any?>>()
            val host = controller.player as ExoPlayer
            val groups = host.currentTracks.groups.listIterator(0)
            var audioOrdinal = 0
            var subtitleOrdinal = 0
            while (groups.hasNext()) {
                val group = groups.next() as Tracks.Group
                val type = group.mediaTrackGroup.type
                // 1 is C.TRACK_TYPE_AUDIO and 3 is C.TRACK_TYPE_TEXT. Each ordinal counts groups,
                // not tracks.
                if (type == 1) {
                    audioMaps.addAll(TrackController.describeGroup(group, audioOrdinal, true))
                    audioOrdinal++
                } else if (type == 3) {
                    // Only the first format's id decides whether the whole group counts as
                    // embedded.
                    val id = group.getTrackFormat(0).id ?: ""
                    if (!TrackController.isExternalTrackId(id) && TrackController.isEmbeddedTrackId(id)) {
                        subtitleMaps.addAll(TrackController.describeGroup(group, subtitleOrdinal, false))
                        subtitleOrdinal++
                    }
                }
            }
            // A missing or wrongly typed map value falls back to 0, an empty string or false.
            val audioTracks = audioMaps.map { map ->
                AudioTrack(
                    (map["index"] as? Number)?.toInt() ?: 0,
                    (map["channels"] as? Number)?.toInt() ?: 0,
                    map["title"] as? String ?: "",
                    map["language"] as? String ?: "",
                    map["codec"] as? String ?: "",
                    map["isSelected"] as? Boolean ?: false,
                    map["formatId"] as? String ?: "",
                )
            }
            val embeddedSubtitles = subtitleMaps.map { map ->
                SubtitleTrack(
                    (map["index"] as? Number)?.toInt() ?: 0,
                    map["title"] as? String ?: "",
                    map["language"] as? String ?: "",
                    map["codec"] as? String ?: "",
                    map["isSelected"] as? Boolean ?: false,
                    false,
                    formatId = map["formatId"] as? String ?: "",
                    sourceCodec = map["sourceCodec"] as? String ?: "",
                )
            }
            // Second pass over the same groups, for the text tracks the first pass left out.
            val externalMaps = ArrayList<Map<String, Any?>>()
            val textGroups = host.currentTracks.groups.listIterator(0)
            while (textGroups.hasNext()) {
                val group = textGroups.next() as Tracks.Group
                if (group.mediaTrackGroup.type == 3) {
                    val firstId = group.getTrackFormat(0).id ?: ""
                    if (!TrackController.isExternalTrackId(firstId) && TrackController.isEmbeddedTrackId(firstId)) {
                        // The same test as in the first pass, so groups already listed as embedded
                        // are skipped here.
                        continue
                    }
                    for (i in 0 until group.length) {
                        val format = group.getTrackFormat(i)
                        val selected = group.isSelected && group.isTrackSelected(i)
                        // How the id becomes a stream index. "1:ext-3" drops everything up to the
                        // colon, giving "ext-3" and index 3. "ext-7" gives 7. "2:sub" gives null.
                        // An id with no colon and no ext- prefix becomes an empty string, so null.
                        var trackId = format.id ?: ""
                        val streamIndex: Int?
                        if (trackId.length == 0) {
                            streamIndex = null
                        } else {
                            if (!trackId.startsWith("ext-")) {
                                trackId = trackId.substringAfter(':', "")
                            }
                            streamIndex = if (!trackId.startsWith("ext-")) null else trackId.substring(4).toIntOrNull()
                        }
                        externalMaps.add(
                            mapOf(
                                "title" to (format.label ?: "External subtitle"),
                                "language" to (format.language ?: ""),
                                "codec" to (format.sampleMimeType ?: ""),
                                "isSelected" to selected,
                                "externalStreamIndex" to streamIndex,
                            ),
                        )
                    }
                }
            }
            // External entries get id -1. Selection goes through their stream index; see
            // setActiveSubtitleTracks.
            val externalSubtitles = externalMaps.map { map ->
                SubtitleTrack(
                    -1,
                    map["title"] as? String ?: "External subtitle",
                    map["language"] as? String ?: "",
                    map["codec"] as? String ?: "",
                    map["isSelected"] as? Boolean ?: false,
                    true,
                    (map["externalStreamIndex"] as? Number)?.toInt(),
                )
            }
            val format = player.videoFormat
            val videoInfo: VideoTrackInfo?
            if (format != null) {
                val height = format.height
                val width = format.width
                val aspectRatio: Double?
                if (width > 0 && height > 0) {
                    // NaN fails the > 0 test and infinities fail the bound, so both fall back to
                    // square pixels (1.0).
                    val pixelRatio = format.pixelWidthHeightRatio.toDouble().takeIf { Math.abs(it) <= Double.MAX_VALUE && it > 0.0 }
                    // For example, 1920x1080 with ratio 1.0 gives 1.777. A rotation of 90 or 270
                    // inverts this to 0.5625. The modulo step first turns -90 into 270.
                    val ratio = width * (pixelRatio ?: 1.0) / height
                    val rotation = (format.rotationDegrees % 360 + 360) % 360
                    aspectRatio = if (rotation == 90 || rotation == 270) 1.0 / ratio else ratio
                } else {
                    aspectRatio = null
                }
                val mime = format.sampleMimeType
                // An explicit codecs string wins. Otherwise the MIME type is mapped, so an
                // unlisted "video/vp9" becomes "vp9".
                val codec = format.codecs?.takeIf { !it.isBlank() } ?: when (mime) {
                    "video/dolby-vision" -> "Dolby Vision"
                    "video/av01" -> "av1"
                    "video/hevc" -> "hevc"
                    "video/avc" -> "h264"
                    else -> mime?.removePrefix("video/") ?: ""
                }
                val frameRate = format.frameRate
                val bitrate = format.bitrate
                // Format uses -1 for unknown values, and those are clamped to 0 here.
                videoInfo = VideoTrackInfo(
                    codec,
                    if (width < 0) 0 else width,
                    if (height < 0) 0 else height,
                    if (frameRate > 0.0f) frameRate.toDouble() else 0.0,
                    if (bitrate < 0) 0 else bitrate,
                    aspectRatio = aspectRatio,
                )
            } else {
                videoInfo = null
            }
            // Embedded subtitles come first, then external ones.
            return TrackInfo(audioTracks, embeddedSubtitles + externalSubtitles, videoInfo)
        }

        /**
         * A name starting with "c2.android." or "omx.google.", or containing "ffmpeg", counts as
         * software, compared in lower case. For example, "OMX.google.h264.decoder" gives
         * "software". Every other name gives "hardware".
         */
        @JvmStatic
        fun decoderKind(decoderName: String): String {
            val lower = decoderName.lowercase(Locale.ROOT)
            if (!lower.startsWith("c2.android.") && !lower.startsWith("omx.google.") && !lower.contains("ffmpeg")) {
                return "hardware"
            }
            return "software"
        }

        /**
         * Appends to the shared log store only while the kernel has a non-blank diagnostics
         * session id; otherwise the message is dropped. The session id itself is not passed to the
         * store.
         */
        @JvmStatic
        fun log(kernel: ExoKernel, level: String, message: String) {
            val sessionId = kernel.diagnosticsSessionId
            if (sessionId != null && !sessionId.isBlank()) {
                PlaybackLogStore.INSTANCE.append(level, "exo", message, null)
            }
        }
    }

    override fun isSubtitleDisabled(): Boolean = subtitlesDisabled

    override fun detachSurface() {
        // Clearing the field as well means the next buildPlayer will not reattach the old surface.
        surface = null
        val player = this.player
        player?.clearVideoSurface()
        log(this, "INFO", "detachSurface")
    }

    override fun getErrorMessage(): String? = playerState.errorMessage

    /**
     * Keeps the current pitch and only changes speed. Does nothing when no player exists.
     */
    override fun setSpeed(speed: Double) {
        val player = this.player ?: return
        val current = player.playbackParameters
        player.playbackParameters = PlaybackParameters(speed.toFloat(), current.pitch)
    }

    override fun hasError(): Boolean = playerState.hasError

    /**
     * Without a player, this falls back to the last snapshot that updateState stored. getDuration
     * and getPosition do the same.
     */
    override fun getBufferedPosition(): Long {
        val player = this.player
        if (player != null) {
            return player.bufferedPosition
        }
        return playerState.bufferedPositionMs
    }

    /**
     * A view that is no longer the presenter's current one is ignored, so a stale view cannot
     * detach a newer one.
     */
    override fun detachSubtitleView(view: View) {
        val presenter = subtitlePresenter
        if (presenter.view !== view) return
        presenter.detachView()
    }

    /**
     * Turns subtitles back on, selects the track, then records the choice on the current playlist
     * item. restartPlayer reads that field, so the choice survives a rebuilt player.
     */
    fun selectExternalSubtitle(id: Int) {
        subtitlesDisabled = false
        trackController?.selectExternal(id)
        val item = currentItem() ?: return
        val selected = item.selectedExternalSubtitleId
        if (selected == null || selected != id) {
            // The playlist cannot be empty here, because currentItem returned an item, so
            // lastIndex is at least 0.
            val index = (player?.currentMediaItemIndex ?: 0).coerceIn(0, playlist.lastIndex)
            val updated = playlist.toMutableList()
            updated[index] = item.copy(selectedExternalSubtitleId = id)
            playlist = updated
        }
    }

    /**
     * Stored so that a player built later gets the same surface.
     */
    override fun attachSurface(surface: Surface?) {
        this.surface = surface
        val player = this.player
        player?.setVideoSurface(surface)
        log(this, "INFO", "attachSurface")
    }

    override fun setRepeatMode(mode: Int) {
        player?.repeatMode = mode
    }

    override fun isActive(): Boolean = player != null

    /**
     * 3 is Player.STATE_READY.
     */
    override fun isReady(): Boolean = player?.playbackState == 3

    // media3 reports no seeking state of its own.
    override fun isSeeking(): Boolean = false

    override fun isLooping(): Boolean {
        val player = this.player
        // 1 is Player.REPEAT_MODE_ONE. Repeating the whole list does not count as looping here.
        return player != null && player.repeatMode == 1
    }

    override fun setActiveSubtitleTracks(tracks: List<SubtitleTrack>?) {
        val track = tracks?.firstOrNull()
        val externalId = track?.externalId
        // External entries carry id -1 and are selected by their stream index.
        if (track != null && track.isExternal && externalId != null) return selectExternalSubtitle(externalId)
        // A null or empty list gives -1. That marks subtitles as disabled and passes -1 to
        // selectTrack.
        val index = track?.id ?: -1
        subtitlesDisabled = index == -1
        trackController?.selectTrack(index, 3, "Subtitle")
    }

    override suspend fun applySubtitleSettings(settings: PlayerSettings) {
        runOnMain("applySubtitleSettings", SwitchCallable(this, settings, 17))
    }

    override fun isBuffering(): Boolean = playerState.isBuffering

    /**
     * Only requests playback. The player itself is prepared in setPlaylistInternal.
     */
    override fun prepare() {
        player?.setPlayWhenReady(true)
    }

    fun setPlaying(playing: Boolean) {
        player?.setPlayWhenReady(playing)
    }

    override suspend fun initialize(episode: PreparedEpisode) {
        runOnMain("initialize", SwitchCallable(this, episode, 18))
    }

    override suspend fun open(request: OpenRequest) {
        val path = request.url
        // A registered URI for the path wins.
        val entry = MediaAccessRegistry.findByUri(path)
        val registeredUri = entry?.uri?.toString()
        val url = registeredUri
            ?: if (!path.startsWith("file://")) File(path).toURI().toASCIIString() else path
        // url, start position and settings given; mask 0xF3EA defaults the rest
        initialize(PreparedEpisode(url, null, request.startPositionMs, 0L, request.settings, null, null, null, false, false, null, null, null, null, 0xF3EA))
    }

    override fun isEnded(): Boolean = playerState.isEnded

    fun isLoading(): Boolean = playerState.isLoading

    fun cacheKey(): String? = cacheIdentity?.scope

    /**
     * A known stream index is simply selected. An unknown track is appended unselected and then
     * selected, and because the list changed, this reaches the source-replacing branch of
     * applyExternalSubtitles.
     */
    override fun showExternalSubtitle(track: ExternalSubtitle) {
        val id = track.streamIndex
        val item = currentItem() ?: return
        var subtitles = item.externalSubtitles
        if (subtitles.any { it.streamIndex == id }) {
            applyExternalSubtitles(subtitles, id)
            return
        }
        subtitles = subtitles + track.copy(isSelected = false)
        applyExternalSubtitles(subtitles, id)
    }

    override fun setVolume(volume: Int) {}

    fun supportsExternalSubtitles(): Boolean = true

    override fun isPlaying(): Boolean = playerState.isPlaying

    /**
     * A blank URL, or a kernel that is already disposed, is ignored without touching the main
     * thread.
     */
    override suspend fun preload(request: PreloadRequest) {
        if (!disposed.get() && !request.url.isBlank()) {
            runOnMain("preloadNextItem", SwitchCallable(this, request, 15))
        }
    }

    /**
     * The previous identity is released only when it differs from the new one. acquire is called
     * on every call, with the new identity or null.
     */
    fun setCacheKey(key: String?) {
        val identity = if (key != null) VideoCacheIdentity(key) else null
        if (identity != cacheIdentity) {
            cacheTracker().release(cacheIdentity)
        }
        cacheIdentity = identity
        cacheTracker().acquire(identity)
    }

    override fun setActiveAudioTracks(tracks: List<AudioTrack>?) {
        val controller = trackController ?: return
        // A null or empty list selects index -1.
        controller.selectTrack(tracks?.firstOrNull()?.id ?: -1, 1, "Audio")
    }

    /**
     * The ASS renderer comes from the AssMediaSource tag on the current media item. The identity
     * check stops repeat work for the same renderer.
     */
    fun updateAssSession(player: ExoPlayer) {
        val tag = player.currentMediaItem?.localConfiguration?.tag
        val source = tag as? AssMediaSource
        val session = source?.renderer
        if (assSession === session) return
        assSession = session
        if (session != null) {
            session.execute(SwitchCallable(session, player, 14)) as Unit
        }
        // Bumping the generation makes publishAssOverlayState emit even when visibility is
        // unchanged, because it only returns early when both values match.
        assSessionGeneration += 1L
        subtitlePresenter.attachPlayer(player, session?.handler)
        publishAssOverlayState(playerState.assOverlayVisible)
        log(this, "INFO", "ASS session switched index=" + player.currentMediaItemIndex + " available=" + (session != null))
    }

    /**
     * The size is only logged; the player is not told about it.
     */
    override fun setSurfaceSize(size: Size) {
        log(this, "INFO", "setViewportSize " + size.width + "x" + size.height)
    }

    override fun getPlaybackState(): PlaybackState = playerState

    /**
     * Builds a new player and stores its helpers: decoder holder, track controller and analytics
     * listener. The caller must store the returned player and release any previous one first, as
     * restartPlayer does.
     */
    fun buildPlayer(trackSelector: DefaultTrackSelector, config: BufferConfig): ExoPlayer {
        bufferConfig = config
        log(
            this,
            "INFO",
            "buildPlayer ass=auto maxBufferMs=" + config.maxBufferMs + " maxBufferBytes=" + config.maxBufferBytes +
                " playlistPreloadSharesBufferBudget=true",
        )
        // The holder is shared with the renderers; diagnostics later reads holder.current from it.
        val decoderInfo = DecoderInfoHolder()
        decoderInfoHolder = decoderInfo
        // The renderers report each video decoder they open.
        val callback: (String) -> Unit = { decoderMode = it }
        val context = appContext
        val options = rendererOptions
        val renderersFactory = KernelRenderersFactory(context, options, decoderInfo, callback)
        // Mode 1 is EXTENSION_RENDERER_MODE_ON, so extension renderers may be used alongside the
        // built-in ones.
        renderersFactory.setExtensionRendererMode(1)
        renderersFactory.setAllowedVideoJoiningTimeMs(1000L)
        renderersFactory.forceEnableMediaCodecAsynchronousQueueing()
        // If the first video decoder fails to initialize, the next candidate from the selector is
        // tried.
        renderersFactory.setEnableDecoderFallback(true)
        // Read once per build. A changed preference only takes effect on the next buildPlayer.
        val softwareFirst = preferSoftwareDecoder
        renderersFactory.softwareFirst = softwareFirst
        renderersFactory.setMediaCodecSelector(
            if (softwareFirst) KernelRenderersFactory.SOFTWARE_FIRST_SELECTOR else MediaCodecSelector.DEFAULT)
        if (softwareFirst) {
            log(this, "WARN", "renderers factory built with software-first video decoder")
        }
        log(this, "INFO", "renderers factory built with per-media lazy libass (OVERLAY_OPEN_GL)")
        val bufferMs = config.maxBufferMs
        // Minimum and maximum buffer are both bufferMs. Since time is not prioritized over size,
        // the byte target can stop loading before that duration is reached. A back buffer of 15 s
        // is kept, not aligned to keyframes.
        val bufferControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(bufferMs, bufferMs, config.bufferForPlaybackMs, config.bufferAfterRebufferMs)
            .setTargetBufferBytes(config.maxBufferBytes)
            .setPrioritizeTimeOverSizeThresholds(false)
            .setBackBuffer(15000, false)
            .build()
        // The plain control is wrapped in the budgeted one together with the same config.
        val loadControl = BudgetedLoadControl(bufferControl, config)
        val settings = playerSettings
        // Int.MIN_VALUE is C.VIDEO_CHANGE_FRAME_RATE_STRATEGY_OFF. 0 only allows frame-rate
        // changes that are seamless.
        val frameRateStrategy =
            if (settings != null && settings.getBoolean("forceHighestRefreshRate", false)) Int.MIN_VALUE else 0
        // The true after the audio attributes makes the player handle audio focus itself.
        val player = ExoPlayer.Builder(context, renderersFactory)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .setAudioAttributes(AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build(), true)
            .setHandleAudioBecomingNoisy(true)
            .setVideoChangeFrameRateStrategy(frameRateStrategy)
            .build()
        // Targets 30 s of preloaded data, in microseconds, for upcoming playlist items.
        player.preloadConfiguration = ExoPlayer.PreloadConfiguration(30000000L)
        // The player pauses at the end of each item instead of moving on by itself.
        player.pauseAtEndOfMediaItems = true
        player.addListener(CorePlayerListener(this, player))
        trackController = TrackController(player)
        // The decoder counters that the health line reports.
        val eventListener = object : AnalyticsListener {
            override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
                this@ExoKernel.droppedFrames += droppedFrames
            }

            override fun onVideoFrameProcessingOffset(eventTime: AnalyticsListener.EventTime, totalProcessingOffsetUs: Long, frameCount: Int) {
                procSum += totalProcessingOffsetUs
                procCount += frameCount
            }
        }
        playerEventListener = eventListener
        player.addAnalyticsListener(eventListener)
        player.addListener(object : Player.Listener {
            override fun onRenderedFirstFrame() {
                // The time to the first frame is taken once per initialize; the flag is cleared
                // again for each new playlist.
                if (!firstFrameRendered) {
                    firstFrameRendered = true
                    firstFrameTimeMs = SystemClock.elapsedRealtime() - prepareStartMs
                }
                // Set for every first frame the player reports, while firstFrameTimeMs is only set
                // once.
                playerState = playerState.copy(hasRenderedFrame = true)
            }
        })
        player.addAnalyticsListener(object : AnalyticsListener {
            override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
                // The window index lets onLoadCompleted tell loads for other playlist items apart
                // from the one playing.
                onLoadCompleted(player, eventTime.windowIndex, loadEventInfo, mediaLoadData)
            }
        })
        // Reattaches the surface kept from an earlier player.
        val currentSurface = surface
        if (currentSurface != null) {
            player.setVideoSurface(currentSurface)
        }
        // A new player starts with no ASS session, so the overlay is hidden under a fresh
        // generation.
        assSessionGeneration += 1L
        publishAssOverlayState(false)
        val presenter = subtitlePresenter
        // No ASS handler is attached yet. updateAssSession attaches one when a media item carries
        // it.
        presenter.attachPlayer(player, null)
        val styleSettings = subtitleSettings
        // Stored subtitle settings are reapplied to the new player. The scale goes to the renderer
        // options, the ASS overlay is re-rendered under a new generation, and pending cues are
        // delivered again.
        if (styleSettings != null) {
            val style = ResourceParsingUtils.parseSubtitleStyle(styleSettings)
            options.update(style.scale)
            presenter.style = style
            if (presenter.assHandler != null) {
                presenter.requestRender(++presenter.renderGeneration, 0)
            }
            if (!presenter.suspended && !presenter.pendingCues.isEmpty()) {
                presenter.deliverCues(presenter.pendingCues)
            }
        }
        return player
    }

    override fun getDuration(): Long {
        val player = this.player ?: return playerState.durationMs
        return durationOf(player)
    }

    fun buildTrackSelector(): DefaultTrackSelector {
        val selector = DefaultTrackSelector(appContext)
        val parameters = selector.parameters
        val builder = parameters.buildUpon()
        // Tracks are still selected when they exceed what the decoders report they can handle.
        builder.setExceedRendererCapabilitiesIfNecessary(true)
        // Allows adaptive switching between video tracks of different MIME types.
        builder.setAllowVideoMixedMimeTypeAdaptiveness(true)
        selector.setParameters(builder.build())
        return selector
    }

    override suspend fun dispose() {
        // getAndSet makes every call after the first return at once. From then on, emit drops all
        // events.
        if (disposed.getAndSet(true)) return
        cacheTracker().release(cacheIdentity)
        // Filled on the main thread by the posted task. When it stays null there is nothing to
        // wait for.
        val jobRef = Ref.ObjectRef<Job?>()
        runOnMain("dispose", SwitchCallable(this, jobRef, 16))
        val job = jobRef.element ?: return
        job.join()
    }

    fun onPreloadCompleted(url: String) {
        // Only the first completion for the current preload URL counts. A non-null preloadState
        // blocks repeats until cancelNextItemPreload resets it.
        if (url == preloadUrl && preloadState == null) {
            val state = PreloadStatus.COMPLETED
            preloadState = state
            preloadCompletedCount += 1L
            log(this, "INFO", "playlist preload completed url=$url")
            emit(PreloadEvent(url, state))
        }
    }

    fun onLoadCompleted(player: ExoPlayer, index: Int, loadStats: LoadEventInfo, loadData: MediaLoadData) {
        // dataType 1 is C.DATA_TYPE_MEDIA. Only media loads that brought bytes for an item other
        // than the current one count as a preload. An index beyond the playlist is ignored through
        // getOrNull.
        if (loadData.dataType == 1 && loadStats.bytesLoaded > 0L && index != player.currentMediaItemIndex) {
            val url = playlist.getOrNull(index)?.url
            if (url != null) {
                onPreloadCompleted(url)
            }
        }
    }

    fun currentItem(): PlaylistItem? {
        val items = playlist
        // Without a player, item 0 is treated as current.
        if (items.isEmpty()) return null
        return items.getOrNull(player?.currentMediaItemIndex ?: 0)
    }

    override fun getTrackInfo(): TrackInfo? {
        val player = this.player
        if (player != null) {
            val controller = trackController
            if (controller != null) {
                return buildTrackInfo(player, controller)
            }
        }
        return null
    }

    fun durationOf(player: ExoPlayer): Long {
        val mediaDuration = player.duration
        // The constant is C.TIME_UNSET. When the player has no positive duration, the item's own
        // durationMs is used, and 0 if that is missing or not positive.
        if (mediaDuration != -9223372036854775807L && mediaDuration > 0L) return mediaDuration
        return currentItem()?.durationMs?.takeIf { it > 0L } ?: 0L
    }

    override fun isPreloadEnabled(): Boolean = playlistPreloadSupported

    /**
     * Maps the exception to an ErrorKind, stores it in the snapshot and emits a PlaybackError.
     */
    fun emitError(error: PlaybackException, message: String) {
        val errorCode = error.errorCode
        var errorKind = ErrorKind.SOURCE
        // Code 3001 with a source keyword stays SOURCE. Every other error goes through the checks
        // below.
        if (errorCode != 3001 || !PlaybackErrorMatcher.containsKeyword(error, PlaybackErrorMatcher.sourceKeywords)) {
            // Malformed Matroska/WebM data surfaces as varint or EBML parse failures somewhere in the cause chain
            var hasTokenizationRootCause = false
            // Codes 2000 and 3001 have their cause chain scanned, the error itself included, at
            // most 8 throwables deep. For example, a 3001 whose cause says "EBML header" becomes
            // UNSUPPORTED_CONTAINER.
            if (errorCode == 2000 || errorCode == 3001) {
                var cause: Throwable? = error
                var depth = 0
                while (cause != null && depth < 8) {
                    val causeMsg = cause.message
                    if (causeMsg != null && (causeMsg.contains("varint", ignoreCase = true) ||
                            causeMsg.contains("EBML", ignoreCase = true))) {
                        hasTokenizationRootCause = true
                        break
                    }
                    cause = cause.cause
                    depth++
                }
            }
            errorKind = if (hasTokenizationRootCause) {
                ErrorKind.UNSUPPORTED_CONTAINER
            } else {
                when (errorCode) {
                    -102 -> ErrorKind.SOURCE
                    // Without such a cause, the code decides the kind. For example, 2001 gives
                    // NETWORK and 4004 gives UNSUPPORTED_CODEC. A 3001 with no keyword and no
                    // parse cause also ends up as UNSUPPORTED_CONTAINER.
                    5001, 5004, 7000, 4001, 4002 -> ErrorKind.DECODER_INIT
                    // These codes depend on the message. A codec keyword gives UNSUPPORTED_CODEC;
                    // anything else gives UNKNOWN.
                    7001, 4003 ->
                        if (PlaybackErrorMatcher.containsKeyword(error, PlaybackErrorMatcher.codecKeywords)) {
                            ErrorKind.UNSUPPORTED_CODEC
                        } else {
                            ErrorKind.UNKNOWN
                        }
                    2000, 2003, 2004, 2005, 2008, 3002, 3004 -> ErrorKind.SOURCE
                    2001, 2002, 2006, 2007 -> ErrorKind.NETWORK
                    3001, 3003 -> ErrorKind.UNSUPPORTED_CONTAINER
                    4004 -> ErrorKind.UNSUPPORTED_CODEC
                    4005 ->
                        if (PlaybackErrorMatcher.containsKeyword(error, PlaybackErrorMatcher.formatKeywords)) {
                            ErrorKind.UNSUPPORTED_CONTAINER
                        } else {
                            ErrorKind.UNSUPPORTED_CODEC
                        }
                    else -> ErrorKind.UNKNOWN
                }
            }
        }
        log(this, "ERROR", "emit error kind=" + errorKind + " code=" + error.errorCode + " message=" + message)
        // emit then also clears hasRenderedFrame, because the event is a PlaybackError.
        playerState = playerState.copy(hasError = true, errorMessage = message, errorKind = errorKind)
        emit(PlaybackError(errorKind, message, error.errorCode))
    }

    fun engineType(): KernelType = playerType

    fun emit(event: PlayerEvent) {
        if (disposed.get()) return
        // After an error, the next rendered frame has to set hasRenderedFrame again.
        if (event is PlaybackError) {
            playerState = playerState.copy(hasRenderedFrame = false)
        }
        events.tryEmit(event)
    }

    override fun addExternalSubtitles(tracks: ArrayList<ExternalSubtitle>) {
        val item = currentItem() ?: return
        val existing = item.externalSubtitles
        // New tracks are checked against both the stream indices and the URLs already present, so
        // a track matching either one is skipped.
        val knownIds = existing.map { it.streamIndex }.toSet()
        val knownUrls = existing.map { it.url }.toSet()
        val added = tracks
            .filter { !knownIds.contains(it.streamIndex) && !knownUrls.contains(it.url) }
            .map { it.copy(isSelected = false) }
        // When nothing new is left, the item and its source are not touched. Otherwise the current
        // selection is kept while the source is rebuilt.
        if (!added.isEmpty()) {
            applyExternalSubtitles(existing + added, item.selectedExternalSubtitleId)
        }
    }

    /**
     * Logs and emits TracksChanged only when the track info differs from the last one, by hash.
     * Before emitting, it applies the preselects and language preferences once per kernel state.
     * The info emitted is the snapshot built before those selections.
     */
    fun publishTrackInfo(player: ExoPlayer) {
        val controller = trackController ?: return
        val info = buildTrackInfo(player, controller)
        val infoHash = info.hashCode()
        if (infoHash == lastTrackInfoHash) return
        lastTrackInfoHash = infoHash
        for (line in TrackInfoFormatter.describe(info)) {
            log(this, "INFO", line as String)
        }
        // A do-while(false) block: each labelled break skips straight to the emit.
        applyPreferences@ do {
            if (trackPreferencesApplied) break@applyPreferences
            val settings = playerSettings ?: break@applyPreferences
            val visibleSubtitles = info.subtitleTracks.filter { !it.isExternal }
            // A report with no audio and no embedded subtitles leaves the preferences for a later
            // report.
            if (info.audioTracks.isEmpty() && visibleSubtitles.isEmpty()) break@applyPreferences
            trackPreferencesApplied = true

            val audioOrdinal = preselectAudioOrdinal
            if (audioOrdinal != null && audioOrdinal >= 0) {
                preselectAudioOrdinal = null
                var audioTracks = info.audioTracks
                val keySelector: (AudioTrack) -> String = { it.formatId }
                // Order by the numeric key only when every track has one
                if (!audioTracks.isEmpty() && audioTracks.all { keySelector(it).toIntOrNull() != null }) {
                    // For example, formatIds "2", "10", "1" sort to 1, 2, 10, so ordinal 1 picks
                    // "2". If any id is not numeric, the player's order stays.
                    audioTracks = audioTracks.sortedWith(compareBy { keySelector(it).toIntOrNull() })
                }
                val audioTrack = audioTracks.getOrNull(audioOrdinal)
                // A track that is already selected is left as it is.
                if (audioTrack != null && !audioTrack.selected) {
                    trackController?.selectTrack(audioTrack.id, 1, "Audio")
                    log(
                        this,
                        "INFO",
                        "applied detail-page audio preselect ordinal=" + audioOrdinal + " index=" + audioTrack.id +
                            " fmtId=" + audioTrack.formatId + " lang=" + audioTrack.language,
                    )
                }
            }

            val subOrdinal = preselectSubtitleOrdinal
            if (subOrdinal != null) {
                preselectSubtitleOrdinal = null
                // Going through setActiveSubtitleTracks sets subtitlesDisabled, so the
                // language-based subtitle choice below is skipped as well.
                if (subOrdinal == -1) {
                    setActiveSubtitleTracks(emptyList())
                    log(this, "INFO", "applied detail-page subtitle off")
                } else if (subOrdinal >= 0) {
                    val keySelector: (SubtitleTrack) -> String = { it.formatId }
                    val normalizedSub = if (!visibleSubtitles.isEmpty() &&
                        visibleSubtitles.all { keySelector(it).toIntOrNull() != null }) {
                        visibleSubtitles.sortedWith(compareBy { keySelector(it).toIntOrNull() })
                    } else {
                        visibleSubtitles
                    }
                    val subtitleTrack = normalizedSub.getOrNull(subOrdinal)
                    if (subtitleTrack != null && !subtitleTrack.selected) {
                        trackController?.selectTrack(subtitleTrack.id, 3, "Subtitle")
                        log(
                            this,
                            "INFO",
                            "applied detail-page subtitle preselect ordinal=" + subOrdinal + " index=" +
                                subtitleTrack.id + " fmtId=" + subtitleTrack.formatId + " lang=" + subtitleTrack.language,
                        )
                    }
                }
            }

            if (!audioManuallySelected) {
                // A language picked earlier in this session wins over the remembered one. The
                // matcher also gets the preferred language and the remember flag.
                val preferredId = LocaleMatcher.findMatchingId(
                    info.audioTracks,
                    pendingAudioLanguage ?: settings.getString("lastSelectedAudioLanguage", null),
                    settings.getString("preferredAudioLanguage", null),
                    settings.getBoolean("rememberAudio", true),
                )
                // Only switches when the matched track is not already the selected one.
                if (preferredId != null && info.audioTracks.none { it.selected && it.id == preferredId }) {
                    trackController?.selectTrack(preferredId, 1, "Audio")
                    log(this, "INFO", "auto-selected audio track index=$preferredId by language preference")
                }
            }
            if (!subtitleManuallySelected && !subtitlesDisabled) {
                // Only embedded subtitles are matched; external ones are never auto-selected here.
                val preferredId = LocaleMatcher.findMatchingSubtitleId(
                    ArrayList(visibleSubtitles),
                    pendingSubtitleLanguage ?: settings.getString("lastSelectedSubtitleLanguage", null),
                    settings.getString("preferredSubtitleLanguage", null),
                    settings.getBoolean("rememberSubtitles", true),
                )
                if (preferredId != null && visibleSubtitles.none { it.selected && it.id == preferredId }) {
                    trackController?.selectTrack(preferredId, 3, "Subtitle")
                    log(this, "INFO", "auto-selected subtitle track index=$preferredId by language preference")
                }
            }
        } while (false)
        // Emitted for every new hash, even when the preference step was skipped.
        emit(TracksChanged(info))
    }

    fun cacheTracker(): CacheContext = cacheTrackerLazy.value

    /**
     * Loads the items into the existing player, replacing its queue. It does nothing without a
     * player or with no items. Callers assign the playlist field themselves.
     */
    fun setPlaylistInternal(
        items: List<PlaylistItem>,
        index: Int,
        positionMs: Long,
        playWhenReady: Boolean,
        externalSubtitleId: Int?,
        resumeToleranceUs: Long,
    ) {
        val player = this.player
        if (player == null || items.isEmpty()) return
        // The revision bump lets listeners tell each new playlist apart.
        playerState = playerState.copy(playlistRevision = playerState.playlistRevision + 1L, hasRenderedFrame = false)
        pendingExternalSubtitleId = externalSubtitleId
        // For example, index 5 with 3 items becomes 2, and -1 becomes 0.
        val startIndex = index.coerceIn(0, items.size - 1)
        // Only this path passes resumeToleranceUs. Sources built elsewhere use the constructor
        // without it.
        val sources = items.map { item ->
            AssMediaSource(appContext, item, createSourceFactory(item), sharedSourceState, resumeToleranceUs, sourceCallback)
        }
        // playWhenReady is set before the sources, and prepare comes last, once the queue is in
        // place.
        player.setPlayWhenReady(playWhenReady)
        player.setMediaSources(sources, startIndex, positionMs)
        player.prepare()
    }

    override fun pause() {
        player?.setPlayWhenReady(false)
    }

    /**
     * Returns an empty map without a player. Otherwise it collects decoder, container, colour and
     * audio facts for display.
     */
    override fun diagnostics(): Map<String, String> {
        val empty = emptyMap<String, String>()
        return buildMap {
            val player = this@ExoKernel.player
            if (player != null) {
                val mode = decoderMode
                if (mode != null) {
                    put("decoderMode", mode)
                }
                put("osdDroppedFrames", droppedFrames.toString())
                val video = player.videoFormat
                if (video != null) {
                    val containerMime = video.containerMimeType
                    val container = when (containerMime) {
                        "video/mp2p" -> "MPEG-PS"
                        "video/mp2t" -> "MPEG-TS"
                        "video/webm" -> "WebM"
                        "video/mp4" -> "MP4"
                        "video/x-matroska" -> "Matroska"
                        else -> if (containerMime == null || containerMime.isBlank()) null else containerMime
                    }
                    if (container != null) {
                        put("container", container)
                    }
                    val holder = decoderInfoHolder
                    // Decoder details are shown only when the holder's last decoder was opened for
                    // the format now playing. Stale details give an empty map.
                    val decoderDetails = if (holder != null) {
                        val info = holder.current as DecoderInfo?
                        if (info == null || info.format != video) empty else info.details
                    } else {
                        null
                    }
                    putAll(decoderDetails ?: empty)
                    val colorInfo = video.colorInfo
                    // The transfer values 6, 7 and 3 are C.COLOR_TRANSFER_ST2084,
                    // C.COLOR_TRANSFER_HLG and C.COLOR_TRANSFER_SDR. A Dolby Vision MIME type wins
                    // over them all.
                    val dynamicRange = if (video.sampleMimeType == "video/dolby-vision") {
                        "Dolby Vision"
                    } else if (colorInfo != null && colorInfo.colorTransfer == 6) {
                        "HDR (PQ)"
                    } else if (colorInfo != null && colorInfo.colorTransfer == 7) {
                        "HDR (HLG)"
                    } else if (colorInfo != null && colorInfo.colorTransfer == 3) {
                        "SDR"
                    } else {
                        null
                    }
                    if (dynamicRange != null) {
                        put("dynamicRange", dynamicRange)
                    }
                    if (colorInfo != null) {
                        val luma = colorInfo.lumaBitdepth
                        val chroma = colorInfo.chromaBitdepth
                        if (luma > 0) {
                            // For example, luma 10 and chroma 10 give "10-bit", while luma 8 and
                            // chroma 10 give "Y: 8-bit / C: 10-bit".
                            put("bitDepth", if (chroma > 0 && chroma != luma) "Y: $luma-bit / C: $chroma-bit" else "$luma-bit")
                        }
                    }
                    when (colorInfo?.colorSpace) {
                        1 -> put("colorSpace", "BT.709")
                        2 -> put("colorSpace", "BT.601")
                        6 -> put("colorSpace", "BT.2020")
                    }
                }
                val audio = player.audioFormat
                if (audio != null) {
                    val sampleRate = audio.sampleRate
                    if (sampleRate > 0) {
                        put("sampleRate", "$sampleRate Hz")
                    }
                }
            }
        }
    }

    /**
     * The preload fields are cleared first, so a completion that arrives late for the old URL is
     * ignored.
     */
    suspend fun cancelNextItemPreload() {
        runOnMain("cancelNextItemPreload") {
            // Drops the items queued after the current one, so the preloaded next item is gone.
            preloadUrl = null
            preloadState = null
            updatePlaylistTail(emptyList())
        }
    }

    /**
     * Builds the per-item source bundle. Caching is used only when the item has a cache key and
     * its URL is eligible.
     */
    fun createSourceFactory(item: PlaylistItem): SourceFactoryBundle {
        val context = appContext
        val headers = item.headers
        val url = item.url
        val settings = playerSettings
        // The system proxy is looked up once after each change (initialize clears proxyApplied).
        if (!proxyApplied) {
            ProxySettings.apply(url)
            proxyApplied = true
        }
        // HTTP/2 stays off unless the setting enables it; without settings it is off too.
        val httpSources = ConfigFlag.create(context, headers, settings?.getBoolean("enableHttp2", false) ?: false)
        var cacheKey = item.cacheKey
        var cacheSpec: CachedSourceSpec? = null
        if (cacheKey != null) {
            if (!VideoCacheStreams.eligibleUrl(url)) {
                cacheKey = null
            }
            if (cacheKey != null) {
                cacheSpec = CachedSourceSpec(url, VideoCacheIdentity(cacheKey), item.headers)
            }
        }
        // Each bundle gets its own released flag.
        val released = AtomicBoolean(false)
        return SourceFactoryBundle(cacheSpec, httpSources, this, released, item)
    }

    /**
     * Returns an ASS overlay view only when ASS is on and a handler exists, and null otherwise.
     */
    override fun createVideoView(context: Context): View? {
        val presenter = subtitlePresenter
        if (presenter.assEnabled) {
            val handler: AssHandler? = presenter.assHandler
            if (handler != null) {
                val result = runCatching {
                    val view = AssTextureView(context, handler)
                    // The new view takes over from any view the presenter held before.
                    presenter.detachView()
                    presenter.view = view
                    // Every layout change renders again under a new generation, so a render made
                    // for the old size can be told apart.
                    val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                        presenter.requestRender(++presenter.renderGeneration, 0)
                    }
                    presenter.layoutListener = layoutListener
                    view.addOnLayoutChangeListener(layoutListener)
                    // Renders once more after the view's first post, then publishes whether the
                    // presenter still holds a view.
                    view.post {
                        presenter.requestRender(++presenter.renderGeneration, 0)
                        publishAssOverlayState(presenter.view != null)
                    }
                    view
                }
                // Any failure is logged and null is returned, so playback goes on without the
                // overlay.
                val failure = result.exceptionOrNull()
                if (failure != null) {
                    Log.w("NativeSubtitlePresenter", "Failed to create AssSubtitleView: " + failure.message)
                }
                return result.getOrNull()
            }
        }
        return null
    }

    fun publishAssOverlayState(visible: Boolean) {
        // Returns early only when both visibility and generation already match. For example,
        // (true, 3) after (true, 2) still emits.
        if (playerState.assOverlayVisible == visible && playerState.assOverlayGeneration == assSessionGeneration) return
        playerState = playerState.copy(assOverlayVisible = visible, assOverlayGeneration = assSessionGeneration)
        emit(AssOverlayEvent(assSessionGeneration, visible))
    }

    override fun findExternalSubtitle(trackId: Int): ExternalSubtitle? {
        val item = currentItem() ?: return null
        return item.externalSubtitles.firstOrNull { it.streamIndex == trackId }
    }

    /**
     * Refreshes the snapshot from the player. It returns true when the player reported ENDED but
     * this is not treated as the end, which only happens while a source is being replaced.
     */
    fun updateState(player: ExoPlayer): Boolean {
        val playbackState = player.playbackState
        val duration = durationOf(player)
        val ended: Boolean
        if (!endedOverride) {
            val atEnd = playbackState == 4
            val replacing = sourceReplaceInProgress
            val position = player.currentPosition
            // 4 is Player.STATE_ENDED. While replacing, ENDED counts only near the real end. For
            // example, with duration 600000 an ENDED at 120000 is ignored, while one at 599500
            // counts.
            ended = if (!atEnd || (replacing && (duration <= 0L || position < duration - 1000L))) false else true
        } else {
            ended = true
        }
        val endedWhileReplacing = playbackState == 4 && !ended
        // The replacement flag is cleared once any state other than ENDED arrives, or once an
        // ended state is accepted.
        if (playbackState != 4 || ended) {
            sourceReplaceInProgress = false
        }
        // 1 is STATE_IDLE. Buffering with playWhenReady set still counts as playing.
        val playing = player.playWhenReady && playbackState != 4 && playbackState != 1
        // Every refresh also clears isLoading and hasError.
        playerState = playerState.copy(
            isPlaying = playing,
            isBuffering = playbackState == 2,
            isLoading = false,
            isEnded = ended,
            hasError = false,
            positionMs = player.currentPosition,
            durationMs = duration,
            bufferedPositionMs = player.bufferedPosition,
        )
        return endedWhileReplacing
    }

    override suspend fun playPreloadedNextItem(episode: PreparedEpisode): Boolean {
        if (disposed.get()) return false
        val result = Ref.BooleanRef()
        // The result is filled by the task on the main thread. runOnMain returns only after that
        // task has run, whether it ran inline or was posted.
        runOnMain("playPreloadedNextItem", SwitchTask2(this, episode, result, 7))
        return result.element
    }

    /** The restart that a render-scale change schedules: a new player for the same items, at the same place. */
    fun restartPlayer() {
        scheduledTask = null
        // The player, config and playlist are captured before releasePlayer, which nulls them and
        // empties the playlist.
        val current = player ?: return
        val config = bufferConfig ?: return
        val items = playlist
        if (items.isEmpty()) return
        val index = current.currentMediaItemIndex.coerceIn(0, items.lastIndex)
        val positionMs = current.currentPosition
        val playWhenReady = current.playWhenReady
        log(this, "INFO", "restart player index=" + index + " startMs=" + positionMs)
        // The old player is released before the new one is built, so two players never exist at
        // once.
        releasePlayer()
        playlist = items
        currentUrl = items[index].url
        player = buildPlayer(buildTrackSelector(), config)
        // Same index, position, play state and external subtitle as before, with a resume
        // tolerance of 0.
        setPlaylistInternal(items, index, positionMs, playWhenReady, items[index].selectedExternalSubtitleId, 0L)
    }

    // Plays the one requested item from its start as the whole playlist (SwitchTask kind 26).
    fun handleRequest(item: PlaylistItem) {
        // The playlist field is replaced even when no player exists, although setPlaylistInternal
        // then does nothing.
        playlist = listOf(item)
        currentUrl = item.url
        setPlaylistInternal(playlist, 0, 0L, true, item.selectedExternalSubtitleId, 0L)
    }

    /**
     * Tears down the current player. Per-player fields are cleared first and the player is
     * released last. The surface field is kept for the next buildPlayer.
     */
    fun releasePlayer() {
        val current = player
        log(this, "INFO", "releasePlayer start hasPlayer=" + (current != null))
        // A restart still waiting in the queue is dropped, so it cannot run against a released
        // player.
        val task = scheduledTask
        if (task != null) {
            mainHandler.removeCallbacks(task)
        }
        scheduledTask = null
        val released = player
        val listener = playerEventListener
        playerEventListener = null
        player = null
        decoderInfoHolder = null
        trackController = null
        bufferConfig = null
        pendingExternalSubtitleId = null
        restoreAudioTrackIndex = null
        restoreSubtitleTrackIndex = null
        sourceRetryCount = 0
        decoderRetryCount = 0
        decoderFallbackActive = false
        // The playlist is emptied, so getters fall back to the snapshot and currentItem returns
        // null.
        playlist = emptyList()
        assSession = null
        // The presenter is reset and the overlay hidden before the player goes away.
        subtitlePresenter.reset()
        publishAssOverlayState(false)
        // The listener is removed and the surface detached before release.
        if (released != null) {
            if (listener != null) {
                released.removeAnalyticsListener(listener)
            }
            released.clearVideoSurface()
            released.release()
        }
        log(this, "INFO", "releasePlayer complete")
    }

    override fun setAspectMode(mode: AspectMode) {
        val player = this.player ?: return
        player.videoScalingMode = 1
    }

    /**
     * Three cases. Same list and same selection only reselects the track. Same list with a new
     * non-null selection updates the item and selects it without reloading. A changed list, or a
     * selection cleared to null, rebuilds the current item's source in place.
     */
    fun applyExternalSubtitles(subtitles: List<ExternalSubtitle>, selectedId: Int?) {
        val items = playlist.toMutableList()
        if (items.isEmpty()) return
        val index = (player?.currentMediaItemIndex ?: 0).coerceIn(0, items.size - 1)
        val item = items[index]
        val sameSubtitles = item.externalSubtitles == subtitles
        if (sameSubtitles && item.selectedExternalSubtitleId == selectedId) {
            if (selectedId != null) {
                trackController?.selectExternal(selectedId)
            }
        } else if (sameSubtitles && selectedId != null) {
            items[index] = item.copy(selectedExternalSubtitleId = selectedId)
            playlist = items
            trackController?.selectExternal(selectedId)
        } else {
            val updated = item.copy(externalSubtitles = subtitles, selectedExternalSubtitleId = selectedId)
            val hasSelection = selectedId != null
            // Without a player, the third case changes nothing, not even the playlist.
            val player = this.player ?: return
            val replaced = playlist.toMutableList()
            // Bounds are checked again on a fresh copy before the item is replaced.
            if (!replaced.isEmpty() && index >= 0 && index < replaced.size) {
                replaced[index] = updated
                playlist = replaced
                currentUrl = updated.url
                val position = player.currentPosition
                val playWhenReady = player.playWhenReady
                // Recorded for the rebuilt item. It is null when no external subtitle is selected.
                pendingExternalSubtitleId = if (hasSelection) updated.selectedExternalSubtitleId else null
                log(this, "INFO", "setExternalSubtitles replace-in-place index=$index position=$position")
                val factory = createSourceFactory(updated)
                // The item is replaced at the same index and resumed at the saved position and
                // play state.
                val source = AssMediaSource(appContext, updated, factory, sharedSourceState, sourceCallback)
                val result = runCatching {
                    // Raised before removal, so updateState does not treat the removal as the end
                    // of playback.
                    sourceReplaceInProgress = true
                    player.removeMediaItems(index, index + 1)
                    player.addMediaSources(index, listOf(source))
                    player.seekTo(index, position)
                    player.setPlayWhenReady(playWhenReady)
                }
                val failure = result.exceptionOrNull()
                // On failure the flag is cleared, but the playlist update already made is kept.
                if (failure != null) {
                    sourceReplaceInProgress = false
                    log(this, "ERROR", "setExternalSubtitles failed: " + failure.message)
                }
            }
        }
    }

    fun setSubtitleSink(sink: SubtitleOverlayView?) {
        // The key combines the URL with the first selected text track. For example, id "2:eng"
        // becomes "eng", giving "url|eng". A null sink, or no selected text track, leaves the key
        // null, and the presenter callback then stops caching.
        var cacheKey: String? = null
        if (sink != null) {
            val player = this.player
            if (player != null) {
                val url = currentItem()?.url
                if (url != null) {
                    val groups = player.currentTracks.groups.listIterator(0)
                    search@ while (groups.hasNext()) {
                        val group = groups.next() as Tracks.Group
                        if (group.mediaTrackGroup.type == 3 && group.isSelected) {
                            for (i in 0 until group.length) {
                                if (!group.isTrackSelected(i)) continue
                                var trackId = group.getTrackFormat(i).id ?: continue
                                var prefix = ""
                                val colon = trackId.indexOf(':')
                                if (colon != -1) prefix = trackId.substring(0, colon)
                                // Strip a purely numeric "<n>:" prefix from the track id
                                if (prefix.length > 0 && prefix.all { Character.isDigit(it) }) {
                                    // A non-numeric prefix such as "sub:x" does not reach this
                                    // step and stays whole.
                                    val separator = trackId.indexOf(':')
                                    if (separator != -1) {
                                        trackId = trackId.substring(separator + 1, trackId.length)
                                    }
                                }
                                cacheKey = "$url|$trackId"
                                break@search
                            }
                        }
                    }
                }
            }
        }
        subtitleCacheKey = cacheKey
        subtitleSink = sink
        val presenter = subtitlePresenter
        val previous = presenter.sink
        // The old sink's listener is detached, so it can no longer trigger deliveries.
        if (previous != null) {
            previous.listener = null
        }
        presenter.sink = sink
        if (sink != null) {
            // The new sink asks for pending cues again whenever the presenter is not suspended.
            sink.listener = { if (!presenter.suspended) presenter.deliverCues(presenter.pendingCues) }
        }
        if (!presenter.suspended && !presenter.pendingCues.isEmpty()) {
            presenter.deliverCues(presenter.pendingCues)
        }
        if (sink != null && cacheKey != null) {
            // Replay cached cues starting one second before the current position
            val start = (player?.currentPosition ?: 0L) - 1000L
            // For example, a position of 12345 ms gives 11345 ms, which is 11345000 µs. Negative
            // values clamp to 0.
            val startUs = (if (start >= 0L) start else 0L) * 1000L
            val cache = subtitleCueCache
            // Every cue group from that time on is flattened in time order and shown in one call.
            val cues: List<Any?> = synchronized(cache) {
                @Suppress("UNCHECKED_CAST")
                val byTime = cache.entries.get(cacheKey) as TreeMap<Long, List<Any?>>?
                byTime?.tailMap(startUs, true)?.values?.flatten() ?: emptyList()
            }
            if (!cues.isEmpty()) {
                sink.showCues(cues)
            }
        }
    }

    /**
     * Runs the block on the main thread. On it, the block runs inline and its exceptions propagate
     * directly. Elsewhere, the caller suspends until the posted block has run.
     */
    suspend fun runOnMain(name: String, block: () -> Any?) {
        val onMainThread = Looper.myLooper() == Looper.getMainLooper()
        val handler = mainHandler
        if (onMainThread) {
            block()
            // After the first initialize or setPlaylist run on the main thread, a TaskRunner is
            // posted once. The other path never posts it.
            if ((name == "initialize" || name == "setPlaylist") && deferredInitRunnable == null) {
                val runnable = TaskRunner(7, this)
                deferredInitRunnable = runnable
                handler.post(runnable)
                return
            }
        } else {
            // If the caller is cancelled, the posted block still runs and its result is ignored.
            suspendCancellableCoroutine<Unit> { continuation ->
                // Resumes the caller with the block's outcome, a thrown error included.
                handler.post { continuation.resumeWith(runCatching { block(); Unit }) }
            }
        }
    }

    /**
     * Keeps every item up to and including the current one, and replaces everything after it with
     * the tail. It returns false without a player, with an empty playlist, with an index out of
     * range, or when a player call fails.
     */
    fun updatePlaylistTail(tail: List<PlaylistItem>): Boolean {
        val player = this.player
        if (player != null && !playlist.isEmpty()) {
            val currentIndex = player.currentMediaItemIndex
            if (currentIndex >= 0 && currentIndex < playlist.size) {
                val items = playlist
                // For example, current index 2 with 5 queued gives insertAt 3. Items 3 and 4 are
                // removed, and the tail is added at 3.
                val insertAt = currentIndex + 1
                val head = items.subList(0, insertAt)
                val combined = head + tail
                // The number of items to remove comes from the player's timeline, not from the
                // playlist field.
                val itemCount = player.currentTimeline.windowCount
                if (itemCount > insertAt) {
                    val removal = runCatching { player.removeMediaItems(insertAt, itemCount) }
                    val removalFailure = removal.exceptionOrNull()
                    if (removalFailure != null) {
                        log(this, "WARN", "removeMediaItems failed: " + removalFailure.message)
                    }
                    // When removal fails, the playlist field is left unchanged.
                    if (removal.isFailure) {
                        return false
                    }
                }
                // An empty tail only truncates the queue.
                if (tail.isEmpty()) {
                    playlist = combined
                    log(this, "INFO", "updatePlaylistTail cleared tail (currentIndex=$currentIndex)")
                    return true
                }
                val sources = tail.map { item ->
                    AssMediaSource(appContext, item, createSourceFactory(item), sharedSourceState, sourceCallback)
                }
                val addition = runCatching { player.addMediaSources(insertAt, sources) }
                val additionFailure = addition.exceptionOrNull()
                // When adding fails, the playlist is cut back to the head to match the truncated
                // queue, and the method returns false.
                if (additionFailure != null) {
                    playlist = head
                    log(this, "ERROR", "addMediaSources failed: " + additionFailure.message)
                }
                if (addition.isSuccess) {
                    playlist = combined
                    log(this, "INFO", "updatePlaylistTail size=" + tail.size + " insertAt=" + insertAt)
                    return true
                }
            }
        }
        return false
    }

    override fun getPosition(): Long {
        val player = this.player
        if (player != null) {
            return player.currentPosition
        }
        return playerState.positionMs
    }

    override fun seekTo(positionMs: Long) {
        // The counter restarts at 0 on every seek. The seek stays within the current item.
        sourceRetryCount = 0
        val player = this.player
        if (player != null) {
            player.seekTo(player.currentMediaItemIndex, positionMs)
        }
    }
}
