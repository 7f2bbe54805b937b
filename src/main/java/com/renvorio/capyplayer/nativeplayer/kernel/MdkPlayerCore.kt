/*
 * Drives playback of one media item through an MdkBridge on a dedicated HandlerThread. It serves
 * callers through PlaybackController and receives native callbacks through MdkBridge.Listener.
 * Most public calls post work to that thread with runOnPlaybackThread, or suspend in
 * runOnThreadAndWait until the work has run. Every bridge callback is reposted to the same
 * handler, so the plain mutable fields are mostly touched from one thread, while the @Volatile
 * ones are read from others. initialize hands loading to PlayerActionTask. onPrepared then marks
 * the player opened, applies subtitle style and aspect, publishes track info and duration, and
 * issues any pending seek. Results leave only as PlayerEvent emissions on eventFlow.
 */
package com.renvorio.capyplayer.nativeplayer.kernel

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.View
import com.renvorio.capyplayer.nativeplayer.activity.MdkActivity
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.*

@Suppress("UnsafeOptInUsageError", "EmptyFunctionBlock", "unused")
class MdkPlayerCore(activity: MdkActivity) :
    PlaybackController, MdkBridge.Listener {

    // Application context rather than the activity, used only for subtitle font lookups.
    private val appContext: Context = activity.applicationContext

    // Each instance starts its own thread at construction. dispose quits it, after which posts to
    // playbackHandler are refused.
    private val playbackThread = HandlerThread("MdkPlayerCore-libmdk").also { it.start() }
    // Every bridge callback and most public calls are funnelled through this handler, which keeps
    // libmdk work and the seek and track state on one thread.
    @JvmField val playbackHandler = Handler(playbackThread.looper)

    // With no replay, events emitted while nobody collects are lost. With slow collectors, tryEmit
    // fails once the 64-slot buffer is full.
    private val events = MutableSharedFlow<PlayerEvent>(replay = 0, extraBufferCapacity = 64)
    override val eventFlow: SharedFlow<PlayerEvent> = events.asSharedFlow()

    // Set once by dispose. quitSafely still runs messages that are already due, so every posted
    // task checks this flag before touching the bridge.
    @JvmField val disposed = AtomicBoolean(false)

    // Null until the load creates it and again after dispose. isActive reports exactly this.
    @Volatile @JvmField
    var bridge: MdkBridge? = null

    @Volatile
    @JvmField var surface: Surface? = null

    // Holds the surface width from setSurfaceSize, not the decoded video width. It stays -1 until
    // a size arrives, and applySubtitleMargin treats it as the surface width.
    @Volatile
    @JvmField var videoWidth: Int = -1

    // Surface height from setSurfaceSize. While it is not positive, applySubtitleMargin sets no
    // margin at all.
    @Volatile
    @JvmField var videoHeight: Int = -1

    @Volatile
    @JvmField var subtitleSettings: PlayerSettings? = null
    // Written only after applySubtitleStyle finishes without throwing, so it lags subtitleSettings
    // whenever applying fails.
    @JvmField var appliedSubtitleSettings: ResolvedSubtitleStyle? = null

    // The playback log path the load attached (PlayerActionTask kind 8), or null.
    @Volatile
    @JvmField var mediaUrl: String? = null

    // These choices and pending indexes are read by parseMediaInfo's one-time track selection. A
    // pending index is a position in the reported list, not a track id, and is cleared once used.
    @JvmField var audioTrackChosenByUser = false
    @JvmField var subtitleTrackChosenByUser = false
    @JvmField var lastSelectedAudioLanguage: String? = null
    @JvmField var lastSelectedSubtitleLanguage: String? = null
    @JvmField var pendingAudioTrackIndex: Int? = null
    @JvmField var pendingSubtitleTrackIndex: Int? = null

    // True when the last subtitle selection was empty. It also blocks automatic subtitle
    // selection.
    @Volatile
    @JvmField var subtitlesDisabled = false
    // Makes the initial track choice in parseMediaInfo run once, on the first parse that finds any
    // audio or subtitle track.
    @JvmField var tracksAnnounced = false

    // Set in onPrepared and cleared in dispose, both under stateLock. While false, prepare and
    // pause only record wantPlaying, and performPendingSeek does nothing.
    @Volatile
    @JvmField var opened = false

    // Incremented for every seek sent, so each onSeekFinished can be matched to the request that
    // is still active.
    @JvmField var seekRequestCounter = 0L
    // Non-null while a seek is in flight. performPendingSeek refuses to start another until
    // onSeekFinished clears it.
    @JvmField var activeSeekRequestId: Long? = null
    private var positionBeforeSeekMs = 0L
    private var postSeekPreroll = false
    private var activeSeekIsRefresh = false
    // An explicit target waiting to be sent. Setting it again before it is sent replaces the older
    // target.
    @JvmField var pendingSeekPositionMs: Long? = null
    @JvmField var pendingSeekExact = false
    // Asks performPendingSeek for a seek to the current position. An explicit target, when
    // present, takes priority.
    private var pendingRefreshSeek = false
    private var repeatMode = 0
    // While true, performPendingSeek returns at once. loadExternalSubtitle clears it before
    // forcing a refresh seek.
    @JvmField var seeksOnHold = false
    @JvmField var activeSeekPreserveBufferedFrame = false
    @JvmField var pendingSeekPreserveBufferedFrame = false
    @JvmField var refreshSeekPreserveBufferedFrame = false

    // While true, parseMediaInfo drops the last reported subtitle entry before appending the
    // external list.
    @JvmField var externalSubtitleLoaded = false

    @Volatile
    @JvmField var externalSubtitles: List<ExternalSubtitle> = emptyList()
    // streamIndex of the external subtitle shown. While set, embedded subtitles are neither chosen
    // by pending index nor chosen automatically.
    @JvmField var selectedExternalSubtitleId: Int? = null

    // Ids sent with setActiveTracks. parseMediaInfo derives each track's selected flag from these
    // lists.
    @JvmField var activeAudioTrackIds: List<Int> = emptyList()
    @JvmField var activeSubtitleTrackIds: List<Int> = emptyList()

    @Volatile
    @JvmField var lastMediaEvent = ""

    @Volatile
    @JvmField var mediaInfo: TrackInfo? = null
    // hashCode of the last TrackInfo published. An identical parse result is neither stored nor
    // emitted again.
    @JvmField var mediaInfoFingerprint = 0

    @Volatile @JvmField
    var lastDuration = 0L
    // Returned by durationOf while the bridge has never reported a positive duration.
    @JvmField var fallbackDuration = 0L
    // The last positive duration the bridge reported. A later zero does not erase it.
    @JvmField var cachedDurationMs = 0L

    // What callers asked for: prepare sets it and pause clears it. onPrepared uses it to pick the
    // first state once the media opens.
    @Volatile
    @JvmField var wantPlaying = false
    // Guards wantPlaying together with opened, so a prepare or pause racing with onPrepared cannot
    // leave the bridge in the wrong state.
    @JvmField val stateLock = Any()
    @JvmField var nearEndReported = false

    // Set by MediaEventTask when the reader's End is deferred (paused, or data still buffered).
    @Volatile @JvmField
    var playWhenReady = false

    // Cached position for getPosition, updated by seek completion and checkCompletion rather than
    // read from the bridge on each call.
    @Volatile @JvmField
    var lastPosition = 0L

    // Absolute buffered end (position plus buffered amount), not the buffered length.
    @Volatile @JvmField
    var lastBuffered = 0L

    @Volatile
    @JvmField var scalingMode: AspectMode = AspectMode.FIT

    // Immutable snapshot that is replaced with copy() each time, so readers on other threads see a
    // whole state.
    @Volatile @JvmField
    var playbackState: PlaybackState = PlaybackState()

    // Position poll (TaskRunner kind 13): last event sent, time of the last health line, stalls seen.
    @JvmField var lastEmitted: PositionChangedEvent? = null
    @JvmField var lastHealthLogMs = 0L
    @JvmField var lastErrorMessage: String? = null
    @JvmField var lastLogMessage: String? = null
    @JvmField var stallCount = 0
    // PlayerActionTask's load and dispose (kinds 8 and 4): the last media status, whether the media
    // loaded, a media replacement in progress, a start position still to reach, the position poll
    // (TaskRunner kind 13) and a deferred completion; and the load's start time and stall time.
    @JvmField var mediaStatus = 0
    @JvmField var mediaLoaded = false
    @JvmField var replacingMedia = false
    @JvmField var pendingRestart = false
    @JvmField var pendingTask: Runnable? = null
    @JvmField var pendingCompletion: Runnable? = null
    @JvmField var loadStartMs = 0L
    @JvmField var stallTracking = false
    @JvmField var stallMs = 0L
    @JvmField var stallStartMs = 0L

    override val playerType: KernelType = KernelType.MDK

    // Preloading is not supported, so preparing the next item always fails.
    override suspend fun playPreloadedNextItem(data: PreparedEpisode): Boolean = false

    override suspend fun preload(request: PreloadRequest) = Unit

    // The bridge receives the surface at once on the caller's thread. A refresh seek to the
    // current position is then requested on the playback thread. That seek waits until the media
    // is opened and no other seek is active, and otherwise stays armed until onPrepared or
    // onSeekFinished calls performPendingSeek.
    override fun attachSurface(surface: Surface?) {
        this.surface = surface
        val current = bridge
        current?.setSurface(surface, videoWidth, videoHeight)
        runOnPlaybackThread {
            if (disposed.get()) return@runOnPlaybackThread
            if (surface != null) {
                pendingRefreshSeek = true
                bridge?.let { performPendingSeek(it) }
            }
        }
    }

    // No view of its own: video is rendered only into the surface given to attachSurface.
    override fun createVideoView(context: Context): View? = null

    // Matches on streamIndex and returns the first hit, or null when none matches.
    override fun findExternalSubtitle(trackId: Int): ExternalSubtitle? =
        externalSubtitles.firstOrNull { it.streamIndex == trackId }

    override fun addExternalSubtitles(tracks: ArrayList<ExternalSubtitle>) {
        runOnPlaybackThread {
            if (disposed.get()) return@runOnPlaybackThread
            // New external subtitles join those the load listed (PlayerActionTask kind 5).
            PlayerActionTask(this, tracks, 5).invoke()
        }
    }

    // A null list clears the selection. Bridge failures are swallowed, and parseMediaInfo then
    // republishes the selected flags from the new ids.
    override fun setActiveAudioTracks(tracks: List<AudioTrack>?) {
        runOnPlaybackThread {
            if (disposed.get()) return@runOnPlaybackThread
            activeAudioTrackIds = tracks?.map { it.id }.orEmpty()
            runCatching { bridge?.setActiveTracks(1, activeAudioTrackIds.toIntArray()) }
            parseMediaInfo()
        }
    }

    override fun setActiveSubtitleTracks(tracks: List<SubtitleTrack>?) {
        runOnPlaybackThread {
            applySubtitleTrackSelection(tracks.orEmpty())
        }
    }

    // External tracks are filtered out because they are not bridge track ids. An empty list turns
    // the "subtitle" property off. A list of only external tracks keeps subtitles on with no
    // embedded ids active. With no bridge, nothing changes, not even the flags.
    private fun applySubtitleTrackSelection(tracks: List<SubtitleTrack>) {
        if (disposed.get()) return
        val current = bridge ?: return
        val ids = tracks.filter { !it.isExternal }.map { it.id }
        subtitlesDisabled = tracks.isEmpty()
        activeSubtitleTrackIds = ids
        current.setProperty("subtitle", if (subtitlesDisabled) "0" else "1")
        runCatching { current.setActiveTracks(3, ids.toIntArray()) }
        parseMediaInfo()
    }

    // Suspends until the playback thread has run this. The settings are stored even without a
    // bridge, so onPrepared applies them when the media opens.
    override suspend fun applySubtitleSettings(settings: PlayerSettings) {
        runOnThreadAndWait("applySubtitleSettings") {
            subtitleSettings = settings
            val bridge = this.bridge ?: return@runOnThreadAndWait
            applyCurrentSubtitleSettings(bridge)
        }
    }

    // Before the media opens, only the wish is stored, and onPrepared turns it into state 1. Once
    // opened, the same state value that onStateChanged treats as playing is sent directly.
    override fun prepare() {
        synchronized(stateLock) {
            wantPlaying = true
            if (opened) {
                bridge?.setState(1)
            }
        }
    }

    // Mirror of prepare: clears the wish and, once opened, sends state 2 to the bridge.
    override fun pause() {
        synchronized(stateLock) {
            wantPlaying = false
            if (opened) {
                bridge?.setState(2)
            }
        }
    }

    // A start position of zero or below leaves no pending seek. A positive one becomes an inexact
    // seek that onPrepared issues through performPendingSeek once opened is true.
    override suspend fun initialize(data: PreparedEpisode) {
        runOnThreadAndWait("initialize") {
            if (disposed.get()) return@runOnThreadAndWait
            subtitleSettings = data.settings
            pendingSeekPositionMs = data.startPositionMs.takeIf { it > 0L }
            pendingSeekExact = false
            // The load itself: bridge, log path, options, subtitles, track choices and prepare.
            PlayerActionTask(this, data, 8).invoke()
        }
    }

    override suspend fun open(request: OpenRequest) {
        // Uses the registered URI when the registry knows the request URL, and otherwise the URL
        // as given.
        val resolvedUrl = MediaAccessRegistry.findByUri(request.url)?.uri?.toString() ?: request.url
        initialize(
            // url, start position and settings given; mask 0xF3EA defaults the rest
            PreparedEpisode(resolvedUrl, null, request.startPositionMs, 0L, request.settings, null, null, null, false, false, null, null, null, null, 0xF3EA)
        )
    }

    override fun showExternalSubtitle(track: ExternalSubtitle) {
        runOnPlaybackThread {
            if (disposed.get()) return@runOnPlaybackThread
            bridge?.let { loadExternalSubtitle(it, track) }
        }
    }

    override fun setVolume(volume: Int) = Unit

    // The aspect change is applied on the caller's thread. The subtitle margin is recomputed on
    // the playback thread because FILL and STRETCH drop the aspect correction in
    // applySubtitleMargin. The stored position is used, defaulting to 95.
    override fun setAspectMode(mode: AspectMode) {
        scalingMode = mode
        updateAspectRatio()
        playbackHandler.post {
            if (disposed.get()) return@post
            val current = bridge ?: return@post
            applySubtitleMargin(current, subtitleSettings?.getInt("subtitlePosition", 95) ?: 95)
        }
    }

    // Only isLooping reads this, and only mode 1 counts as looping.
    override fun setRepeatMode(mode: Int) {
        runOnPlaybackThread { repeatMode = mode }
    }

    // Called directly on the caller's thread. It does nothing while there is no bridge.
    override fun setSpeed(speed: Double) {
        bridge?.setPlaybackRate(speed.toFloat())
    }

    // Sizes of -1 go with a null surface, unlike attachSurface, which passes the stored size.
    override fun detachSurface() {
        surface = null
        bridge?.setSurface(null, -1, -1)
    }

    // getAndSet makes later calls return at once, without waiting for the first to finish. First
    // wantPlaying and opened are cleared under the lock, so prepare and pause stop driving the
    // bridge. The bridge is detached on the playback thread so tasks queued behind it find null.
    // Release starts there, the thread is quit, and this call suspends until release completes.
    override suspend fun dispose() {
        if (disposed.getAndSet(true)) return

        var releaseJob: BridgeReleaseJob? = null
        synchronized(stateLock) {
            wantPlaying = false
            opened = false
        }
        runOnThreadAndWait("dispose") {
            val current = bridge ?: return@runOnThreadAndWait
            bridge = null
            releaseJob = BridgeReleaseJob.start(current)
        }

        runCatching {
            playbackThread.quitSafely()
        }.onFailure {
            Log.w("MdkPlayerCore", "mdkThread.quitSafely failed", it)
        }
        releaseJob?.join()
    }

    // Runs inline when already on the playback thread, which keeps ordering for nested calls. From
    // other threads it posts, and the post result is ignored.
    private fun runOnPlaybackThread(task: () -> Unit) {
        if (Looper.myLooper() == playbackThread.looper) {
            task()
            return
        }
        playbackHandler.post { task() }
    }

    // Task failures are logged, not rethrown. If the handler refuses the post because the looper
    // has quit, the caller resumes without the task having run. A cancelled caller does not stop
    // an already posted task, and the isActive checks avoid resuming it twice.
    private suspend fun runOnThreadAndWait(label: String, task: () -> Unit) {
        if (Looper.myLooper() == playbackThread.looper) {
            task()
            return
        }

        suspendCancellableCoroutine<Unit> { cont ->
            val posted = playbackHandler.post {
                runCatching(task).onFailure { Log.w("MdkPlayerCore", "$label failed", it) }
                if (cont.isActive) cont.resume(Unit)
            }
            if (!posted && cont.isActive) {
                cont.resume(Unit)
            }
        }
    }

    // Replaces the subtitle media and clears embedded subtitle ids so the external file is the
    // only one shown. Before the media opens, only this state is recorded. Afterwards a refresh
    // seek is forced past seeksOnHold, without preserving the buffered frame, and playWhenReady is
    // cleared.
    fun loadExternalSubtitle(bridge: MdkBridge, track: ExternalSubtitle) {
        bridge.setMediaForType(track.url, 3)
        externalSubtitleLoaded = true
        selectedExternalSubtitleId = track.streamIndex
        subtitlesDisabled = false
        activeSubtitleTrackIds = emptyList()
        applyCurrentSubtitleSettings(bridge)
        if (!opened) return
        playWhenReady = false
        pendingRefreshSeek = true
        refreshSeekPreserveBufferedFrame = false
        seeksOnHold = false
        performPendingSeek(bridge)
    }

    fun applySubtitleScale(bridge: MdkBridge, resolved: ResolvedSubtitleStyle) {
        // Example: a style scale of 1.0 gives about 1.158, sent as "1.16", and a scale of 4.0 is
        // clamped to 2.5 first. A NaN scale passes coerceIn unchanged and fails the check below,
        // so nothing is sent.
        val effectiveScale = resolved.scale.coerceIn(0.5, 2.5) * 1.1578947368421053
        if (effectiveScale > 0.0) {
            runCatching {
                bridge.setProperty("subtitle.scale", String.format(Locale.US, "%.2f", effectiveScale))
            }
        }
    }

    // The result is a vertical offset on a 0..720 scale, clamped to 662. Example: surface
    // 1920x1080, FIT, video 1920x800 gives aspect 2.4, scale 0.741 and bias 0.130. Position 95
    // gives ratio 0.05, so the margin is 720 × (0.037 + 0.130) = 120. The same input under FILL
    // gives 36.
    private fun applySubtitleMargin(bridge: MdkBridge, position: Int) {
        val video = mediaInfo?.video?.takeIf { it.width > 0 && it.height > 0 }
        val aspectRatio: Double? =
            if (video == null || scalingMode == AspectMode.FILL || scalingMode == AspectMode.STRETCH) {
                null
            } else {
                video.width.toDouble() / video.height
            }
        val surfaceHeight = videoHeight
        val surfaceWidth = videoWidth
        val margin = if (surfaceHeight > 0) {
            val clampedPosition = position.coerceIn(0, 100)
            val scale = aspectRatio?.let {
                // Video taller than the surface shape, such as 4:3 on a 16:9 surface, would give a
                // scale of 1.33, so it is capped at 1.0 and no bias is added.
                if (it > 0.0 && surfaceWidth > 0) {
                    (surfaceWidth / it / surfaceHeight).coerceAtMost(1.0)
                } else {
                    1.0
                }
            } ?: 1.0
            val bias = (1.0 - scale) / 2.0
            val ratio = (100 - clampedPosition) / 100.0
            (720.0 * (ratio * scale + bias)).roundToInt().coerceIn(0, 662)
        } else {
            null
        }
        margin?.let { mdkMargin ->
            runCatching {
                bridge.setProperty("subtitle.margin.y", mdkMargin.toString())
            }
        }
    }

    fun applySubtitleFont(bridge: MdkBridge, resolved: ResolvedSubtitleStyle) {
        // The explicit path is resolved against the app context first. When that finds no file,
        // the manager's default subtitle font file is used.
        val explicitPath = resolved.fontPath
        val explicitFont = SubtitleFontManager.findFontFile(
            SubtitleFontManager.resolveFontPath(appContext, explicitPath)
        )
        val fontFile = explicitFont ?: SubtitleFontManager.INSTANCE.getSubtitleFontFile(appContext)
        // Global options are written only when a file was found. Otherwise earlier values of these
        // options stay in effect.
        fontFile?.parent?.let { MdkBridge.Companion.setGlobalOption("subtitle.fonts.dir", it) }
        fontFile?.absolutePath?.let { MdkBridge.Companion.setGlobalOption("subtitle.fonts.file", it) }
        // Only an explicitly chosen font file names its own family; the default fallback file does not.
        val familyName = if (explicitFont != null) {
            SubtitleFontManager.readFontFamilyName(explicitFont)
                ?: resolved.fontFamily.takeIf(String::isNotBlank)
                ?: "Droid Sans Fallback"
        } else {
            "Droid Sans Fallback"
        }
        // The family goes into both the global font option and the per-player property, which uses
        // the same name the global options were given.
        MdkBridge.Companion.setGlobalOption("subtitle.fonts.family", familyName)
        runCatching {
            bridge.setProperty("subtitle.font", familyName)
        }
    }

    fun applySubtitleStyle(bridge: MdkBridge, resolved: ResolvedSubtitleStyle) {
        // These first properties are not wrapped, so a throw here skips everything below.
        // applyCurrentSubtitleSettings then logs it and leaves appliedSubtitleSettings unchanged.
        bridge.setProperty("subtitle", "1")
        bridge.setProperty("subtitle.size", "vo")
        runCatching {
            bridge.setProperty("subtitle.font.size", 50.toString())
        }
        // The margin uses the style's own vertical position, while setAspectMode and
        // setSurfaceSize read "subtitlePosition" from the settings.
        applySubtitleScale(bridge, resolved)
        applySubtitleFont(bridge, resolved)
        applySubtitleMargin(bridge, resolved.verticalPosition)

        // Negative widths count as zero. Example: an outline width of 3.0 is sent as "1.50".
        val outline = resolved.outlineWidth.coerceAtLeast(0.0) * 0.5
        runCatching {
            bridge.setProperty("subtitle.border", String.format(Locale.US, "%.2f", outline))
        }

        val backgroundOpacity = resolved.backgroundOpacity
        // Example: an opacity of 0.6 sends shadow "0.30" and box "-1". Zero or a negative opacity
        // sends "0" for both.
        if (backgroundOpacity > 0.0) {
            val shadow = backgroundOpacity * 0.5
            runCatching {
                bridge.setProperty("subtitle.shadow", String.format(Locale.US, "%.2f", shadow))
            }
            runCatching {
                bridge.setProperty("subtitle.box", "-1")
            }
        } else {
            runCatching {
                bridge.setProperty("subtitle.shadow", "0")
            }
            runCatching {
                bridge.setProperty("subtitle.box", "0")
            }
        }

        runCatching {
            bridge.setProperty("subtitle.bold", if (resolved.bold) "1" else "0")
        }
        runCatching {
            bridge.setProperty(
                "subtitle.color",
                formatColor(resolved.textOpacity, resolved.textColor)
            )
        }
        runCatching {
            bridge.setProperty(
                "subtitle.color.outline",
                formatColor(1.0, resolved.outlineColor)
            )
        }
    }

    // RGB moves to the high bytes; the color's own alpha, scaled by the opacity, goes to the low byte.
    private fun formatColor(alpha: Double, rgb: Int): String {
        val clampedAlpha = alpha.coerceIn(0.0, 1.0)
        // ushr keeps the top byte in 0..255 even for negative ints. Example: 0x80FF0000 at opacity
        // 0.5 gives alpha byte 64 and the string "0xFF000040".
        val alphaByte = ((rgb ushr 24) * clampedAlpha).toInt().coerceIn(0, 255)
        val color = ((rgb.toLong() and 0xFFFFFF) shl 8) or alphaByte.toLong()
        return String.format(Locale.US, "0x%08X", color)
    }

    fun applyCurrentSubtitleSettings(bridge: MdkBridge) {
        // Without settings, a default style is applied, so subtitles are still configured on
        // prepare.
        val resolved = subtitleSettings?.let(ResourceParsingUtils::parseSubtitleStyle) ?: ResolvedSubtitleStyle()
        runCatching { applySubtitleStyle(bridge, resolved) }
            .onFailure { error -> Log.w("MdkPlayerCore", "Failed to apply current subtitle settings", error) }
            .onSuccess { appliedSubtitleSettings = resolved }
    }

    // The bridge is told the size every time, but the margin is recomputed only when the size
    // changed. The position is read on the calling thread, and the margin is set later on the
    // playback thread.
    override fun setSurfaceSize(size: Size) {
        val sizeChanged = size.width != videoWidth || size.height != videoHeight
        videoWidth = size.width
        videoHeight = size.height
        bridge?.setVideoSurfaceSize(size.width, size.height)
        if (sizeChanged) {
            val position = subtitleSettings?.getInt("subtitlePosition", 95) ?: 95
            playbackHandler.post {
                if (disposed.get()) return@post
                bridge?.let { applySubtitleMargin(it, position) }
            }
        }
    }

    // Runs on whichever thread calls it. STRETCH passes 0f, and any mode other than FILL and
    // STRETCH uses the keep-aspect constant.
    fun updateAspectRatio() {
        val currentBridge = bridge ?: return
        val rawAspect =
            when (scalingMode) {
                AspectMode.FIT -> MdkBridge.Companion.getMDK_ASPECT_KEEP()
                AspectMode.FILL -> MdkBridge.Companion.getMDK_ASPECT_CROP()
                AspectMode.STRETCH -> 0f
                else -> MdkBridge.Companion.getMDK_ASPECT_KEEP()
            }
        currentBridge.setAspectRatio(rawAspect)
    }

    // Events after dispose are dropped. An error also ends the preparing flag. tryEmit never
    // suspends, and its failure when the buffer is full is ignored.
    fun emitEvent(event: PlayerEvent) {
        if (disposed.get()) return
        if (event is PlaybackError) {
            playbackState = playbackState.copy(isPreparing = false)
        }
        events.tryEmit(event)
    }

    fun logToMdk(level: String, message: String) {
        // Nothing is logged while the load set no playback log path.
        if (mediaUrl.isNullOrBlank()) return
        PlaybackLogStore.INSTANCE.append(level, "mdk", message, null)
    }

    // Issues either an explicitly requested seek or a refresh seek to the current position.
    fun performPendingSeek(mdkBridge: MdkBridge) {
        if (!opened || activeSeekRequestId != null || seeksOnHold) return
        val pending = pendingSeekPositionMs
        val refresh = pending == null && pendingRefreshSeek
        if (pending == null && !refresh) return
        val target = pending ?: mdkBridge.position().coerceAtLeast(0L)
        val exact = if (pending != null) pendingSeekExact else false
        if (pending != null) {
            pendingSeekPositionMs = null
        } else {
            pendingRefreshSeek = false
        }
        // Example: after two earlier seeks, the counter goes from 2 to 3. Request 3 becomes
        // active, and only an onSeekFinished carrying 3 clears it.
        val requestId = seekRequestCounter + 1L
        seekRequestCounter = requestId
        activeSeekRequestId = requestId
        positionBeforeSeekMs = target
        postSeekPreroll = exact
        activeSeekIsRefresh = refresh
        activeSeekPreserveBufferedFrame =
            if (pending != null) pendingSeekPreserveBufferedFrame else refreshSeekPreserveBufferedFrame
        val accepted = mdkBridge.seek(target, exact, requestId)
        // A rejected refresh is re-armed with its frame flag. A rejected explicit target is put
        // back only if no other target has been stored by then, so a newer request always wins.
        if (!accepted) {
            activeSeekRequestId = null
            if (refresh) {
                pendingRefreshSeek = true
                refreshSeekPreserveBufferedFrame = activeSeekPreserveBufferedFrame
            } else if (pendingSeekPositionMs == null) {
                pendingSeekPositionMs = target
                pendingSeekExact = exact
                pendingSeekPreserveBufferedFrame = activeSeekPreserveBufferedFrame
            }
            activeSeekPreserveBufferedFrame = false
            logToMdk("WARN", "seek rejected requestId=$requestId")
        }
    }

    // Clears both the deferred-end flag and the play wish, so a later prepare must start playback
    // again. It emits PlaybackCompleted unless disposed.
    fun onPlaybackCompleted(positionMs: Long, durationMs: Long) {
        playWhenReady = false
        nearEndReported = false
        synchronized(stateLock) {
            wantPlaying = false
        }
        playbackState = playbackState.copy(isPlaying = false, isEnded = true)
        logToMdk("INFO", "completed positionMs=$positionMs durationMs=$durationMs")
        emitEvent(PlaybackCompleted)
    }

    // The bridge reports how far the buffer reaches past the position. Example: position 10000 and
    // buffered 5000 store 15000. The coercion keeps the result from falling behind the position,
    // as on Long overflow.
    fun updateBufferedPosition() {
        val current = bridge ?: return
        val buffered = current.buffered().coerceAtLeast(0L)
        val position = lastPosition
        lastBuffered = (position + buffered).coerceAtLeast(position)
    }

    // Emits DurationChanged on every call, even when the value is unchanged.
    fun updateDuration() {
        val current = bridge ?: return
        val duration = durationOf(current)
        lastDuration = duration
        playbackState = playbackState.copy(durationMs = duration)
        emitEvent(DurationChanged(duration))
    }

    // Acts only when the reader's End was deferred and playback is still wanted. force completes
    // at once, and otherwise completion waits until nothing is buffered. It also refreshes the
    // cached position and buffer end from the bridge.
    fun checkCompletion(force: Boolean) {
        if (!playWhenReady || !wantPlaying) return
        val current = bridge ?: return
        val position = current.position().coerceAtLeast(0L)
        val duration = durationOf(current)
        val buffered = current.buffered().coerceAtLeast(0L)
        lastPosition = position
        lastBuffered = position + buffered
        if (force || buffered == 0L) {
            onPlaybackCompleted(position, duration)
        }
    }

    // Example: the bridge reported 120000 once and now reports 0, so 120000 is still returned. If
    // nothing positive was ever reported, fallbackDuration is returned.
    fun durationOf(bridge: MdkBridge): Long {
        val duration = bridge.duration().coerceAtLeast(0L)
        if (duration > 0L) {
            cachedDurationMs = duration
        }
        return cachedDurationMs.takeIf { it > 0L } ?: fallbackDuration
    }

    // Rebuilds TrackInfo from the bridge's raw text, merges external subtitles, makes the one-time
    // initial track choice, and publishes only when the result changed. An absent or empty string
    // yields an empty TrackInfo, which still goes through merging and publishing.
    fun parseMediaInfo() {
        val current = bridge ?: return
        val raw = current.getMediaInfoRaw()?.takeIf { it.isNotEmpty() }
        var info = if (raw == null) {
            TrackInfo()
        } else {
            val audioTracks = ArrayList<AudioTrack>()
            val subtitleTracks = ArrayList<SubtitleTrack>()
            val records = ArrayList<List<String>>()
            var fields = ArrayList<String>()
            val builder = StringBuilder()

            fun flushRecord() {
                fields.add(builder.toString())
                builder.setLength(0)
                records.add(fields)
                fields = ArrayList()
            }

            // Records end with U+001E, fields with U+001F; a backslash escapes the next character.
            var escaped = false
            // Example: the text A␟2␟␟eng␟aac␟6␞, with ␟ and ␞ standing for the two separators,
            // becomes the record [A, 2, "", eng, aac, 6]. That is audio id 2 with title falling
            // back to "eng", codec aac and 6 channels.
            for (ch in raw) {
                when {
                    escaped -> {
                        builder.append(ch)
                        escaped = false
                    }
                    ch == '\\' -> escaped = true
                    ch == '\u001e' -> flushRecord()
                    ch == '\u001f' -> {
                        fields.add(builder.toString())
                        builder.setLength(0)
                    }
                    else -> builder.append(ch)
                }
            }
            // A final record without a terminator is still kept.
            if (builder.isNotEmpty() || fields.isNotEmpty()) {
                flushRecord()
            }

            var video: VideoTrackInfo? = null
            for (record in records) {
                if (record.isEmpty()) continue
                when (record[0]) {
                    "V" -> {
                        // Only the first video record with at least six fields counts. A frame
                        // rate that is missing, NaN or not positive becomes 0.0, and numbers that
                        // do not parse become 0.
                        if (video == null && record.size >= 6) {
                            val frameRate = record[4].toDoubleOrNull()?.takeIf { it > 0.0 && !it.isNaN() } ?: 0.0
                            video = VideoTrackInfo(
                                record[1].trim(),
                                record[2].toIntOrNull()?.coerceAtLeast(0) ?: 0,
                                record[3].toIntOrNull()?.coerceAtLeast(0) ?: 0,
                                frameRate,
                                record[5].toLongOrNull()?.coerceAtLeast(0L)?.toInt() ?: 0,
                                record.getOrNull(6) ?: "",
                                record.getOrNull(7) ?: "",
                                record.getOrNull(8) ?: ""
                            )
                        }
                    }
                    "S" -> {
                        // Subtitle records need five fields and a numeric id, or they are skipped.
                        // An empty title falls back to the language field.
                        val id = if (record.size >= 5) record[1].toIntOrNull() else null
                        if (id != null) {
                            val title = record[2].trim().ifEmpty { record[3].trim() }
                            subtitleTracks.add(
                                SubtitleTrack(id, title, record[3].trim(), record[4].trim(), false, false)
                            )
                        }
                    }
                    "A" -> {
                        // Audio records need six fields and a numeric id. Unparsable channel
                        // counts become 0.
                        val id = if (record.size >= 6) record[1].toIntOrNull() else null
                        if (id != null) {
                            val title = record[2].trim().ifEmpty { record[3].trim() }
                            val language = record[3].trim()
                            val channels = record[5].toIntOrNull()?.coerceAtLeast(0) ?: 0
                            audioTracks.add(AudioTrack(id, channels, title, language, record[4].trim(), false))
                        }
                    }
                }
            }
            TrackInfo(audioTracks, subtitleTracks, video)
        }

        if (externalSubtitles.isNotEmpty()) {
            // While an external subtitle is loaded, the last reported subtitle entry is dropped.
            // Each externalSubtitles entry is appended as an external with id -1, selected when
            // its id matches selectedExternalSubtitleId.
            val embedded = if (externalSubtitleLoaded && info.subtitleTracks.isNotEmpty()) {
                info.subtitleTracks.dropLast(1)
            } else {
                info.subtitleTracks
            }
            val externals = externalSubtitles.map { track ->
                SubtitleTrack(
                    -1,
                    track.title.ifEmpty { track.language },
                    track.language,
                    track.codec ?: "",
                    track.streamIndex == selectedExternalSubtitleId,
                    true,
                    track.streamIndex
                )
            }
            info = info.copy(subtitleTracks = embedded + externals)
        }

        // Runs once, when tracks first appear. Pending indexes are applied first, then the
        // language preferences for whatever is still unchosen. For subtitles, an index of -1
        // disables them, and other negative indexes fall through to the preferences.
        if (!tracksAnnounced && (info.audioTracks.isNotEmpty() || info.subtitleTracks.isNotEmpty())) {
            tracksAnnounced = true
            val activeBridge = bridge
            if (activeBridge != null) {
                val settings = subtitleSettings
                val audioIndex = pendingAudioTrackIndex
                val audioSelected = if (audioIndex != null && audioIndex >= 0) {
                    pendingAudioTrackIndex = null
                    val track = info.audioTracks.getOrNull(audioIndex)
                    if (track != null) {
                        if (activeAudioTrackIds != listOf(track.id)) {
                            activeAudioTrackIds = listOf(track.id)
                            runCatching { activeBridge.setActiveTracks(1, intArrayOf(track.id)) }
                        }
                        true
                    } else {
                        activeAudioTrackIds = emptyList()
                        false
                    }
                } else {
                    false
                }

                val subtitleIndex = pendingSubtitleTrackIndex
                val subtitleSelected = if (subtitleIndex != null) {
                    pendingSubtitleTrackIndex = null
                    if (subtitleIndex == -1) {
                        if (!subtitlesDisabled) {
                            // On the playback thread this runs inline and re-enters
                            // parseMediaInfo. tracksAnnounced is already true, so this block does
                            // not run again.
                            runOnPlaybackThread { applySubtitleTrackSelection(emptyList()) }
                        }
                        true
                    } else if (subtitleIndex < 0 || selectedExternalSubtitleId != null) {
                        false
                    } else {
                        // The index counts embedded subtitles only, skipping external entries.
                        val track = info.subtitleTracks.filter { !it.isExternal }.getOrNull(subtitleIndex)
                        if (track == null) {
                            activeSubtitleTrackIds = emptyList()
                            false
                        } else {
                            if (activeSubtitleTrackIds != listOf(track.id)) {
                                activeSubtitleTrackIds = listOf(track.id)
                                activeBridge.setProperty("subtitle", "1")
                                runCatching { activeBridge.setActiveTracks(3, intArrayOf(track.id)) }
                            }
                            true
                        }
                    }
                } else {
                    false
                }

                // The language chosen in this session outranks the stored one. With no match and
                // no active id, the first track is only marked active locally, without a bridge
                // call.
                if (info.audioTracks.isNotEmpty() && !audioSelected) {
                    val preferred = if (!audioTrackChosenByUser && settings != null) {
                        LocaleMatcher.findMatchingId(
                            info.audioTracks,
                            lastSelectedAudioLanguage ?: settings.getString("lastSelectedAudioLanguage", null),
                            settings.getString("preferredAudioLanguage", null),
                            settings.getBoolean("rememberAudio", true)
                        )
                    } else {
                        null
                    }
                    if (preferred != null) {
                        activeAudioTrackIds = listOf(preferred)
                        runCatching { activeBridge.setActiveTracks(1, intArrayOf(preferred)) }
                    } else if (activeAudioTrackIds.isEmpty()) {
                        activeAudioTrackIds = listOf(info.audioTracks.first().id)
                    }
                }

                // Skipped when subtitles are off, an external subtitle is shown, or a pending
                // index already chose one.
                val embeddedSubtitles = info.subtitleTracks.filter { !it.isExternal }
                if (embeddedSubtitles.isNotEmpty() && !subtitlesDisabled &&
                    selectedExternalSubtitleId == null && !subtitleSelected
                ) {
                    val preferred = if (!subtitleTrackChosenByUser && settings != null) {
                        LocaleMatcher.findMatchingSubtitleId(
                            ArrayList(embeddedSubtitles),
                            lastSelectedSubtitleLanguage ?: settings.getString("lastSelectedSubtitleLanguage", null),
                            settings.getString("preferredSubtitleLanguage", null),
                            settings.getBoolean("rememberSubtitles", true)
                        )
                    } else {
                        null
                    }
                    if (preferred != null) {
                        activeSubtitleTrackIds = listOf(preferred)
                        activeBridge.setProperty("subtitle", "1")
                        runCatching { activeBridge.setActiveTracks(3, intArrayOf(preferred)) }
                    } else if (activeSubtitleTrackIds.isEmpty()) {
                        activeSubtitleTrackIds = listOf(embeddedSubtitles.first().id)
                    }
                }
            }
        }

        // Selected flags come from the active id lists. External entries keep the flag set from
        // selectedExternalSubtitleId.
        val audio = info.audioTracks.map { it.copy(selected = activeAudioTrackIds.contains(it.id)) }
        val subtitles = info.subtitleTracks.map {
            if (!it.isExternal) it.copy(selected = activeSubtitleTrackIds.contains(it.id)) else it
        }
        val updated = info.copy(audioTracks = audio, subtitleTracks = subtitles)
        val fingerprint = updated.hashCode()
        if (fingerprint != mediaInfoFingerprint) {
            mediaInfoFingerprint = fingerprint
            mediaInfo = updated
            for (line in TrackInfoFormatter.describe(updated)) {
                logToMdk("INFO", line)
            }
            emitEvent(TracksChanged(updated))
        }
    }

    // The two tasks run in posting order, so EventDispatchTask sees the previous lastMediaEvent,
    // not this one.
    override fun onMediaEvent(code: Long, category: String, detail: String) {
        playbackHandler.post(EventDispatchTask(this, category, code, detail, 1))
        playbackHandler.post {
            if (disposed.get()) return@post
            lastMediaEvent = category
            logToMdk("INFO", "event=$category code=$code detail=$detail")
        }
    }

    // MediaEventTask runs first. Track info and the buffered end are refreshed after it.
    override fun onMediaStatusChanged(newStatus: Int, oldStatus: Int) {
        playbackHandler.post(MediaEventTask(this, newStatus, oldStatus, 0))
        playbackHandler.post {
            if (disposed.get()) return@post
            parseMediaInfo()
            updateBufferedPosition()
        }
    }

    // opened and the first state are set together under stateLock, so a prepare or pause from
    // another thread lands either before this, and is picked up here, or after it, and goes
    // straight to the bridge. The pending seek is issued last, once opened is true.
    override fun onPrepared(positionMs: Long, durationMs: Long) {
        playbackHandler.post {
            if (disposed.get()) return@post
            val current = bridge ?: return@post
            synchronized(stateLock) {
                opened = true
                current.setState(if (wantPlaying) 1 else 2)
            }
            applyCurrentSubtitleSettings(current)
            updateAspectRatio()
            parseMediaInfo()
            updateDuration()
            performPendingSeek(current)
        }
    }

    // Completions for stale request ids are ignored. A matching one frees the slot and chains any
    // seek that queued meanwhile.
    override fun onSeekFinished(positionMs: Long, requestId: Long) {
        playbackHandler.post {
            if (disposed.get()) return@post
            if (activeSeekRequestId != requestId) return@post
            activeSeekRequestId = null
            activeSeekPreserveBufferedFrame = false
            lastPosition = positionMs.coerceAtLeast(0L)
            updateBufferedPosition()
            bridge?.let { performPendingSeek(it) }
        }
    }

    // Only state 1 counts as playing. State 0 forces a completion check, which still needs
    // playWhenReady and wantPlaying.
    override fun onStateChanged(state: Int) {
        playbackHandler.post {
            if (disposed.get()) return@post
            playbackState = playbackState.copy(isPlaying = state == 1)
            emitEvent(PlayingChanged(state == 1))
            if (state == 0) {
                checkCompletion(true)
            }
        }
    }

    // playWhenReady is cleared at once on the caller's thread. Targets coalesce: calling
    // seekTo(10000) then seekTo(20000) while a seek is active sends only 20000, and it is exact.
    override fun seekTo(positionMs: Long) {
        playWhenReady = false
        runOnPlaybackThread {
            if (disposed.get()) return@runOnPlaybackThread
            pendingSeekPositionMs = positionMs
            pendingSeekExact = true
            bridge?.let { performPendingSeek(it) }
        }
    }

    override fun isActive(): Boolean = bridge != null
    override fun isLooping(): Boolean = repeatMode == 1
    override fun isPreloadEnabled(): Boolean = false
    override fun isReady(): Boolean = playbackState.isReady
    override fun isPlaying(): Boolean = playbackState.isPlaying
    override fun isBuffering(): Boolean = playbackState.isBuffering
    override fun isEnded(): Boolean = playbackState.isEnded
    override fun hasError(): Boolean = playbackState.hasError
    override fun isSeeking(): Boolean = playbackState.isSeeking
    override fun getErrorMessage(): String? = playbackState.errorMessage
    override fun isSubtitleDisabled(): Boolean = subtitlesDisabled
    override fun getPlaybackState(): PlaybackState = playbackState
    override fun getTrackInfo(): TrackInfo? = mediaInfo

    // These getters return cached values and do not query the bridge.
    override fun getDuration(): Long = lastDuration
    override fun getPosition(): Long = lastPosition
    override fun getBufferedPosition(): Long = lastBuffered
    // libmdk reports no decoder or output details.
    override fun diagnostics(): Map<String, String> = emptyMap()

    companion object {
        // True when the flag is absent in the previous status and present in the current one.
        @JvmStatic
        fun flagRaised(previous: Int, current: Int, flag: Int): Boolean =
            (previous and flag) == 0 && (current and flag) != 0

        // The video decoders libmdk tries, in order: hardware MediaCodec first, FFmpeg as the
        // software fallback. No setting chooses them.
        @JvmStatic
        fun decoderNames(settings: PlayerSettings?): List<String> = listOf("MediaCodec", "FFmpeg")
    }
}
