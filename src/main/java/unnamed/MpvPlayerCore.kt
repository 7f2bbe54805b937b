package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Display
import android.view.Surface
import android.view.View
import com.renvorio.capyplayer.player.cache.VideoCacheStreams
import dev.jdtech.mpv.MPVLib
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex

/**
 * The mpv kernel. libmpv reports on its own thread; its file events and observed properties are
 * handed to the task classes on the main handler (PlayerTask: file events, PlayerCommandTask:
 * flags, PropertyUpdateTask: numbers, PlayerCallback: integers). MpvSetupTask sets mpv up,
 * BackgroundTask2, GuardedDeleteTask and PlaybackLoader load, PlayerTicker reports the position
 * and SwitchTask2 (kind 13) tears down.
 */
class MpvPlayerCore(@JvmField val context: Context) : PlaybackController, MPVLib.EventObserver, MPVLib.LogObserver {

    @JvmField val disposed = AtomicBoolean(false)
    @JvmField val released = AtomicBoolean(false)
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField val handler = mainHandler

    @Volatile @JvmField var mpv: MPVLib? = null
    @Volatile @JvmField var surface: Surface? = null
    @Volatile @JvmField var settings: PlayerSettings? = null
    // The AI translator fed with mpv's subtitle lines by PlayerTicker kind 0 (attachTranslator).
    @JvmField var subtitleRenderer: SubtitleRenderer? = null
    @Volatile @JvmField var subtitleSettings: PlayerSettings? = null
    /** The playback log this kernel writes to (the playbackLogPath setting); nothing is logged without one. */
    @Volatile @JvmField var mediaUrl: String? = null

    /** Supplies the display the page is on, for HDR output. */
    @JvmField var hdrState: (() -> Any?)? = null
    @JvmField val videoOutput = MpvHdrController()

    /** The source frame rate (container-fps times speed), null until known. */
    @Volatile @JvmField var cachedScale: Double? = null
    /** Motion interpolation target fps while the kernel runs it, else null. */
    @Volatile @JvmField var motionFps: Int? = null
    @Volatile @JvmField var displayRefreshRate = 0.0

    // Load requests: requestCounter numbers them, requestGeneration numbers positions and seeks.
    @JvmField val requestCounter = AtomicLong()
    @JvmField val requestGeneration = AtomicLong()
    @JvmField val preloadMutex = Mutex()
    @JvmField val subtitleSettingsLazy: Lazy<CacheContext> = lazy { CacheContext.create(context, "mpv") }
    @JvmField var currentMedia: VideoCacheIdentity? = null

    @Volatile @JvmField var playbackState = PlaybackState()
    @Volatile @JvmField var positionMs = 0L
    /** End of the demuxer cache (demuxer-cache-time), an absolute position. */
    @Volatile @JvmField var cacheDurationMs = 0L
    @Volatile @JvmField var seekRanges: List<*> = EmptyList.INSTANCE
    @Volatile @JvmField var durationMs = 0L
    /** The duration read when the file loaded. */
    @Volatile @JvmField var lastBufferedPosition = 0L
    @Volatile @JvmField var containerFps = 0.0
    @Volatile @JvmField var speed = 1.0

    // File state: fileOpen once FILE_LOADED came, fileLoaded swallows one end-file.
    @Volatile @JvmField var fileOpen = false
    @Volatile @JvmField var fileLoaded = false
    @Volatile @JvmField var fileLoadedPending = false
    @Volatile @JvmField var mediaLoaded = false
    @Volatile @JvmField var hasEndOfFile = false
    @Volatile @JvmField var stopped = false
    /** mpv's last error line for the current file (PlayerActionTask sets it, PlaybackLoader clears it). */
    @JvmField var preloadUrl = ""
    @JvmField var lastErrorMessage = ""

    // Seeks: cacheUntilMs counts mpv's seek events, hdrEnabled marks one in progress.
    @Volatile @JvmField var cacheUntilMs = 0L
    @Volatile @JvmField var hdrEnabled = false
    @Volatile @JvmField var seekRequested = false
    @Volatile @JvmField var seekPending = false
    @Volatile @JvmField var lastRequestId = -1L
    @Volatile @JvmField var pendingSeek: PositionSnapshot? = null
    @JvmField var seekRequest: Runnable? = null

    // Buffering: paused-for-cache, or a seek longer than 800 ms (renderState).
    @Volatile @JvmField var buffering = false
    @Volatile @JvmField var pausedForCache = false
    @JvmField var renderState: RefreshRateTask? = null
    @JvmField var refreshTask: RefreshRateTask? = null

    // Tickers on the main handler: frameCallback reports the position.
    @JvmField var frameCallback: PlayerTicker? = null
    @JvmField var subtitleTicker: PlayerTicker? = null
    @JvmField var healthLogJob: Job? = null
    @JvmField var statsJob: Job? = null
    @JvmField var statsEnabled = false
    @JvmField var lastHealthLogAt = 0L
    @JvmField var lastStatsPollAt = 0L
    @JvmField var lastPositionEvent: PositionChangedEvent? = null
    @JvmField var audioState: PositionChangedEvent? = null

    // Load timing and stall counts for the playback log: seekGeneration holds the load's start
    // time, pendingFrameCount and lastPreloadTime the cache stalls and their time (lastPosition
    // the current stall's start), lastBufferTime the dropped frames last seen.
    @JvmField var seekGeneration = 0L
    @JvmField var startupLogged = false
    @JvmField var reuseCache = false
    @JvmField var lastTimePos = 0L
    @JvmField var lastCacheTime = 0L
    @JvmField var lastDuration = 0L
    @JvmField var lastBufferTime = 0L
    @JvmField var lastPreloadTime = 0L
    @JvmField var lastPosition = 0L
    @JvmField var pendingFrameCount = 0

    // Tracks: the request's external subtitles wait in externalSubtitleEntry until the file starts.
    @JvmField var externalSubtitleEntry: Pair2? = null
    @JvmField var externalSubIds: Collection<*> = EmptyList.INSTANCE
    @JvmField var trackListEntries: List<ExternalSubtitle> = emptyList()
    @JvmField val loadedSubUrls: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())
    @JvmField var subtitleList: List<Chapter> = emptyList()
    @JvmField var embeddedChaptersEnabled = true
    @JvmField var trackList: String? = null
    @JvmField var trackListHash = 0
    @JvmField var tracksLoaded = false
    @JvmField var updatingTracks = false
    @JvmField var subtitleDisabled = false
    @JvmField var preferAudioDone = false
    @JvmField var subtitleTrackDone = false
    @JvmField var preferredAudioLanguage: String? = null
    @JvmField var lastSubtitleLanguage: String? = null
    @JvmField var pendingAudioTrack: Int? = null
    @JvmField var pendingSubtitleTrack: Int? = null
    @JvmField var subtitleText: String? = null
    @Volatile private var trackInfo: TrackInfo? = null

    // Source, cache and ISO state of the current load.
    @JvmField var decodeQueueLimit = 0
    @JvmField var decodeQueueDepth = 0
    @JvmField var diskCacheEnabled = true
    @JvmField var isoActive = false
    @JvmField var isoUrl: String? = null
    @JvmField var isoStream: CompletionSignal? = null
    @JvmField var preloadId: String? = null
    @JvmField var preloadReady = false
    /** A loadfile was issued and mpv was not stopped since (PlaybackLoader, PlayerActionTask). */
    @JvmField var preloadRunning = false
    @JvmField var preloadSupported = false
    @Volatile @JvmField var session: PreloadSession? = null

    // Video: base values read when mpv is ready, then the user's choices.
    @JvmField var videoZoomBase = 0.0
    @JvmField var aspectOverride = "no"
    @JvmField var blendSubtitles = "no"
    @JvmField var requestedAspect = AspectMode.FIT
    @JvmField var superResolutionOverride: Int? = null
    /** Options set while mpv was not there yet, applied once it is ready. */
    @JvmField val pendingOptions: MutableList<Pair2> = ArrayList()
    @Volatile private var repeatMode = 0

    private val events = MutableSharedFlow<PlayerEvent>(replay = 0, extraBufferCapacity = 64)
    override val eventFlow: SharedFlow<PlayerEvent> = events.asSharedFlow()
    override val playerType: KernelType = KernelType.MPV

    override suspend fun playPreloadedNextItem(data: PreparedEpisode): Boolean = true

    /** Preloads the next item with capy-preload (PreloadTask) when this libmpv offers it. */
    override suspend fun preload(request: PreloadRequest) {
        if (disposed.get() || !preloadSupported) return
        cancelPreload()
        val next = PreloadSession(java.util.UUID.randomUUID().toString(), request.url, settings)
        session = next
        // url and settings given; mask 0xF3EA defaults the rest
        val source = PreparedEpisode(request.url, null, 0L, 0L, settings, null, null, null, false, false, null, null, null, null, 0xF3EA)
        coroutineScope { PreloadTask(next, source, this@MpvPlayerCore).invoke(this) }
    }

    override suspend fun initialize(data: PreparedEpisode) {
        if (disposed.get()) return
        val id = requestCounter.incrementAndGet()
        BackgroundTask2(0, id, this, data.settings, data).invoke()
        setup(data.settings) ?: return
        GuardedDeleteTask(this, id, data).invoke()
    }

    override suspend fun open(request: OpenRequest) {
        val resolvedUrl = MediaAccessRegistry.findByUri(request.url)?.uri?.toString() ?: request.url
        // url, start position and settings given; mask 0xF3EA defaults the rest
        initialize(PreparedEpisode(resolvedUrl, null, request.startPositionMs, 0L, request.settings, null, null, null, false, false, null, null, null, null, 0xF3EA))
    }

    /** Creates libmpv once (MpvSetupTask kinds 1 and 2); a failure is reported and leaves mpv null. */
    private fun setup(prefs: PlayerSettings?): MPVLib? {
        val holder = ImageHolder()
        val exists = BooleanValue()
        MpvSetupTask(prefs, this, holder, exists, 1).invoke()
        mpv?.let { return it }
        val created = try {
            createMpv()
        } catch (e: Throwable) {
            if (!disposed.get()) reportInitFailure(e)
            return null
        }
        val ready = BooleanValue()
        MpvSetupTask(created, this, ready, holder, 2).invoke()
        return if (ready.value) mpv else null
    }

    /** Options go in before init: the output, the decoder, the cache and the HDR options. */
    private fun createMpv(): MPVLib {
        val lib = MPVLib.Companion.create(context) ?: error("libmpv unavailable")
        try {
            val prefs = settings
            lib.setOptionString("config", "no")
            lib.setOptionString("vo", videoOutputOption(prefs))
            lib.setOptionString("gpu-context", "android")
            lib.setOptionString("ao", "audiotrack,opensles")
            lib.setOptionString("keep-open", "yes")
            lib.setOptionString("hwdec", hwdecOption(prefs))
            lib.setOptionString("cache-on-disk", if (prefs?.getBoolean("mpvCacheOnDisk", false) == true) "yes" else "no")
            videoOutput.configureFromSettings(lib, prefs, MpvOptionSetter { m, name, value -> m.setOptionString(name, value) >= 0 })
            lib.init()
            videoOutput.verifyCapabilities(lib)
            videoOutput.updateDisplayCapabilities(hdrState?.invoke() as? Display, lib)
        } catch (e: Throwable) {
            runCatching { lib.destroy() }
            throw e
        }
        return lib
    }

    fun reportInitFailure(error: Throwable?) {
        val message = "Failed to initialize libmpv: " + (error?.message ?: "unknown error")
        log(this, "ERROR", message)
        playbackState = playbackState.copy(isPreparing = false, errorMessage = message, hasError = true, errorKind = ErrorKind.DECODER_INIT)
        emitEvent(PlaybackError(ErrorKind.DECODER_INIT, message, null))
    }

    /**
     * Loads [data] as request [requestId] through PlaybackLoader. Where the native cache bridge is
     * linked, mpv opens the video cache's stream of the file (a disc image's from prepareIso);
     * without the bridge, or with no stream prepared, it opens the plain URL.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadMedia(data: PreparedEpisode, preload: PreloadSession?, requestId: Long) {
        val prefs = data.settings
        val proxy = if (prefs?.getBoolean("useSystemProxy", false) == true) SystemProxyDetector.getSystemProxyForUrl(data.url) else null
        val done = BooleanValue()
        val discIso = data.sourceKind == "discIso"
        val headers = data.headers as Map<String, String>
        val http2 = prefs?.getBoolean("enableHttp2", false) == true
        // A failed cache read is a network error of this load: its stream is retired and mpv stops.
        val onError = ActionFunction2 { mainHandler.post(EventDispatchTask(this, requestId, BooleanValue().also { b -> b.value = true }, it as String)) }
        val linked = mpv?.let { VideoCacheStreams.register(it) } == true
        // A disc image whose preparation failed (IsoProbe logs why) is opened by mpv itself.
        val iso = if (linked && discIso) runCatching { VideoCacheStreams.prepareIso(context, data.url, headers, data.videoCacheIdentity, http2, CacheStatusListener(), onError, data.sourceKind) }.getOrNull() else null
        // The cache holds as much as the load's prebuffer, read as PlaybackLoader reads it.
        val capacityMb = PlaybackLoader.prebufferMb(prefs, PlaybackLoader.isCellularNetwork(context))
        val streamUrl = iso?.uri ?: if (linked && !discIso) VideoCacheStreams.prepare(context, data.url, headers, data.videoCacheIdentity, http2, capacityMb, CacheStatusListener(), onError) else null
        PlaybackLoader(this, requestId, BooleanValue().also { it.value = iso?.audioOnly ?: discIso }, data.startPositionMs, data, streamUrl, preload, proxy, done).invoke()
    }

    /** Stops the current file before another one loads (PlayerActionTask kind 10 sends mpv stop once). */
    fun stopIso() {
        PlayerActionTask(this, ImageHolder(), 10).invoke()
    }

    /** Cancels the running capy-preload, if any. */
    fun cancelPreload() {
        val current = session ?: return
        current.cancelled = true
        session = null
        runCatching { mpv?.command(arrayOf("capy-preload-cancel")) }
    }

    /** Ends [failed] with an ERROR preload event while it is still the current session. */
    fun failPreload(failed: PreloadSession, reason: String) {
        if (session !== failed) return
        session = null
        log(this, "WARN", "preload failed session=${failed.id} reason=$reason")
        emitEvent(PreloadEvent(failed.url, PreloadStatus.ERROR, reason, failed.id))
    }

    override suspend fun applySubtitleSettings(settings: PlayerSettings) {
        subtitleSettings = settings
        mpv?.let { applySubtitleStyle(it, settings) }
    }

    fun applySubtitleStyle(lib: MPVLib, settings: PlayerSettings) {
        val style = ResourceParsingUtils.parseSubtitleStyle(settings)
        runCatching {
            lib.setPropertyDouble("sub-scale", style.scale.coerceIn(0.5, 2.5))
            if (style.fontFamily.isNotBlank()) lib.setPropertyString("sub-font", style.fontFamily)
            if (style.fontPath.isNotBlank()) lib.setPropertyString("sub-fonts-dir", SubtitleFontManager.resolveFontPath(context, style.fontPath))
            lib.setPropertyString("sub-color", formatColor(style.textOpacity, style.textColor))
            lib.setPropertyDouble("sub-border-size", style.outlineWidth)
            lib.setPropertyString("sub-border-color", formatColor(1.0, style.outlineColor))
            lib.setPropertyString("sub-shadow-color", formatColor(1.0, style.shadowColor))
            lib.setPropertyDouble("sub-shadow-offset", style.shadowOffset)
            lib.setPropertyDouble("sub-delay", style.delaySeconds)
            lib.setPropertyInt("sub-pos", style.verticalPosition)
            lib.setPropertyString("sub-bold", if (style.bold) "yes" else "no")
            lib.setPropertyString("sub-italic", if (style.italic) "yes" else "no")
            lib.setPropertyString("sub-ass-override", style.overrideMode)
        }.onFailure { log(this, "WARN", "subtitle style failed: " + it.message) }
    }

    /** Runs once mpv is set up (MpvSetupTask): the subtitle style goes in. */
    fun onMpvReady() {
        val lib = mpv ?: return
        subtitleSettings?.let { applySubtitleStyle(lib, it) }
    }

    /** Choices the page made while mpv was not there yet: aspect and repeat. */
    fun syncOptions(lib: MPVLib) {
        applyAspect(lib, requestedAspect)
        runCatching { lib.setPropertyString("loop-file", if (repeatMode == 1) "inf" else "no") }
    }

    fun applyOptions(lib: MPVLib, options: MutableList<Pair2>) {
        for (pair in options) runCatching { lib.setPropertyString(pair.first as String, pair.second.toString()) }
        options.clear()
    }

    /** The zoom read from mpv at setup stays the base of any zoom the page asks for. */
    fun applyVideoZoom(lib: MPVLib) {
        runCatching { lib.setPropertyDouble("video-zoom", videoZoomBase) }
    }

    fun applyAspect(lib: MPVLib, mode: AspectMode) {
        runCatching {
            // FILL crops to the surface; STRETCH drops the aspect ratio.
            lib.setPropertyString("keepaspect", if (mode == AspectMode.STRETCH) "no" else "yes")
            lib.setPropertyDouble("panscan", if (mode == AspectMode.FILL) 1.0 else 0.0)
            lib.setPropertyString("video-aspect-override", aspectOverride)
        }
    }

    fun disableHdrConversion(lib: MPVLib) {
        if (!videoOutput.disableSdrToHdr(lib)) reconfigure(lib)
    }

    /** Software decoding drops frames in the decoder too; hardware only at the output. */
    fun applyFramedropPolicy(lib: MPVLib, hwdec: String) {
        runCatching { lib.setPropertyString("framedrop", if (hwdec == "no") "decoder+vo" else "vo") }
    }

    fun addExternalSub(lib: MPVLib, track: ExternalSubtitle, select: Boolean) {
        runCatching { lib.command(arrayOf("sub-add", track.url, if (select) "select" else "auto", track.title, track.language)) }
            .onFailure { log(this, "WARN", "sub-add failed: " + it.message) }
    }

    override fun attachSurface(surface: Surface?) {
        this.surface = surface
        val lib = mpv ?: return
        if (surface == null) {
            detachSurface()
            return
        }
        lib.attachSurface(surface)
        lib.setPropertyString("vo", videoOutputOption(settings))
    }

    override fun detachSurface() {
        surface = null
        val lib = mpv ?: return
        // Video output goes off before the surface is taken away from mpv.
        runCatching { lib.setPropertyString("vo", "null") }
        lib.detachSurface()
    }

    override fun setSurfaceSize(size: Size) {
        runCatching { mpv?.setPropertyString("android-surface-size", "${size.width}x${size.height}") }
    }

    /** The frame rate the surface asks the display for; 0 lets the display choose. */
    fun setSurfaceFrameRate2(fps: Float) {
        val s = surface ?: return
        if (android.os.Build.VERSION.SDK_INT >= 30) runCatching { s.setFrameRate(fps, Surface.FRAME_RATE_COMPATIBILITY_DEFAULT) }
    }

    override fun createVideoView(context: Context): View? = null

    override fun findExternalSubtitle(trackId: Int): ExternalSubtitle? = null

    override fun addExternalSubtitles(tracks: ArrayList<ExternalSubtitle>) = Unit

    override fun setActiveAudioTracks(tracks: List<AudioTrack>?) {
        runCatching { mpv?.setPropertyString("aid", tracks?.firstOrNull()?.id?.toString() ?: "no") }
        updateTrackList(null)
    }

    override fun setActiveSubtitleTracks(tracks: List<SubtitleTrack>?) {
        // An empty list turns subtitles off; external files are selected by loading them.
        val ids = tracks.orEmpty().filter { !it.isExternal }.map { it.id }
        subtitleDisabled = tracks.isNullOrEmpty()
        val lib = mpv ?: return
        runCatching {
            lib.setPropertyString("sid", ids.firstOrNull()?.toString() ?: "no")
            lib.setPropertyString("secondary-sid", ids.getOrNull(1)?.toString() ?: "no")
        }
        updateTrackList(null)
    }

    override fun showExternalSubtitle(track: ExternalSubtitle) {
        val lib = mpv ?: return
        subtitleDisabled = false
        runCatching { lib.command(arrayOf("sub-add", track.url, "select", track.title.ifEmpty { track.language }, track.language)) }
            .onFailure { log(this, "WARN", "sub-add failed: " + it.message) }
        updateTrackList(null)
    }

    override fun prepare() {
        runCatching { mpv?.setPropertyBoolean("pause", false) }
    }

    override fun pause() {
        runCatching { mpv?.setPropertyBoolean("pause", true) }
    }

    /** The seek is remembered as the pending position and checked again by PendingSeek once mpv has moved. */
    override fun seekTo(positionMs: Long) {
        val target = positionMs.coerceAtLeast(0L)
        val snapshot = PositionSnapshot(requestCounter.get(), requestGeneration.get(), target, ++lastRequestId)
        pendingSeek = snapshot
        this.positionMs = target
        if (!fileOpen) {
            seekPending = true
            return
        }
        seekToMs(target)
        seekRequest?.let { mainHandler.removeCallbacks(it) }
        val check = Runnable { PendingSeek(this, snapshot.position, snapshot.generation, cacheUntilMs).invoke() }
        seekRequest = check
        mainHandler.postDelayed(check, 1000L)
    }

    fun seekToMs(positionMs: Long) {
        val lib = mpv ?: return
        playbackState = playbackState.copy(isEnded = false)
        runCatching {
            lib.command(arrayOf("seek", String.format(Locale.US, "%.3f", positionMs.coerceAtLeast(0L) / 1000.0), "absolute+exact"))
        }.onFailure { log(this, "WARN", "seek failed: " + it.message) }
    }

    /**
     * What the file-loaded path hands here is the super resolution type (mpvSuperResolutionType),
     * not a volume, and the other kernels apply nothing for it; libmpv's super resolution is not
     * part of this build, so mpv is left as it is.
     */
    override fun setVolume(volume: Int) = Unit

    override fun setAspectMode(mode: AspectMode) {
        requestedAspect = mode
        mpv?.let { applyAspect(it, mode) }
    }

    override fun setRepeatMode(mode: Int) {
        repeatMode = mode
        runCatching { mpv?.setPropertyString("loop-file", if (mode == 1) "inf" else "no") }
    }

    override fun setSpeed(speed: Double) {
        runCatching { mpv?.setPropertyDouble("speed", speed) }
    }

    override suspend fun dispose() {
        if (disposed.getAndSet(true)) return
        released.set(true)
        val mpvBox = ImageHolder()
        val logBox = ImageHolder()
        SwitchTask2(this, mpvBox, logBox, 13).invoke()
        (mpvBox.value as MPVLib?)?.let { lib ->
            runCatching { lib.command(arrayOf("stop")) }
            lib.destroy()
        }
    }

    /** Sends the display's refresh rate, once known, so mpv's frame timing follows it. */
    fun applyDisplayRefresh(lib: MPVLib) {
        val rate = displayRefreshRate
        if (rate > 0.0) {
            runCatching { lib.setPropertyString("display-fps-override", String.format(Locale.US, "%.3f", rate)) }
        }
    }

    /** Re-applies SDR to HDR conversion for the current display; throws when it can't be applied. */
    fun applySdrExpansion(lib: MPVLib) {
        videoOutput.setSdrToHdrLevel(lib, videoOutput.sdrToHdrLevel)
    }

    /** Full reconfiguration of the video output, after SDR to HDR conversion could not be reverted. */
    fun reconfigure(lib: MPVLib) {
        videoOutput.updateDisplayCapabilities(hdrState?.invoke() as? Display, lib)
        runCatching { applySdrExpansion(lib) }.onFailure { log(this, "WARN", "reconfigure failed: " + it.message) }
        applyDisplayRefresh(lib)
        runCatching { lib.setPropertyString("vo", if (surface != null) videoOutputOption(settings) else "null") }
    }

    /** The source rate the page may match the display to: container-fps at the current speed. */
    fun updateRefreshRate() {
        cachedScale = (containerFps * speed).takeIf { it > 0.0 }
    }

    fun onRateChanged() = updateRefreshRate()

    fun updateBuffering() {
        val now = pausedForCache || buffering
        if (now == playbackState.isBuffering) return
        playbackState = playbackState.copy(isBuffering = now)
        emitEvent(BufferingChanged(now))
    }

    /** Reads pause, cache and seek state back from mpv. */
    fun refreshPlaybackState() {
        val lib = mpv ?: return
        val paused = lib.getPropertyBoolean("pause") ?: true
        playbackState = playbackState.copy(isPlaying = !paused && fileOpen, isSeeking = lib.getPropertyBoolean("seeking") == true)
    }

    fun hasUsableSource(): Boolean = mpv != null && !released.get() && fileOpen

    override fun eventProperty(property: String, value: Any?) {
        if (disposed.get()) return
        when (value) {
            is Boolean -> mainHandler.post { PlayerCommandTask(this, property, value).invoke() }
            is Double -> when (property) {
                // The position and the cache end change many times a second and are only stored.
                "time-pos" -> positionMs = (value * 1000).toLong().coerceAtLeast(0L)
                "demuxer-cache-time" -> cacheDurationMs = (value * 1000).toLong().coerceAtLeast(0L)
                else -> mainHandler.post { PropertyUpdateTask(this, property, value).invoke() }
            }
            is Number -> mainHandler.post { PlayerCallback(1, value.toLong(), this, property).invoke() }
            is String -> mainHandler.post { SwitchTask2(this, property, value, 14).invoke() }
        }
    }

    override fun event(eventId: Int) {
        if (disposed.get()) return
        mainHandler.post { PlayerTask(eventId, 1, this).invoke() }
    }

    override fun logMessage(prefix: String, level: Int, text: String) {
        // mpv levels: 10 fatal, 20 error, 30 warn, 40 info; errors go to PlayerActionTask kind 9 (subtitle, ISO and file errors).
        if (level <= 20) {
            val message = text.trim()
            mainHandler.post { PlayerActionTask(this, message, 9).invoke() }
        }
        if (level <= 30) log(this, if (level <= 20) "ERROR" else "WARN", "[$prefix] ${text.trimEnd()}")
    }

    /** Shows mpv's current subtitle text (sub-text) as one text cue, as the media3 kernel's cues go out, and its translation, when the translator has it, as a second; blank text clears it. */
    fun updateSubtitleRendering() {
        val text = subtitleText?.takeIf { it.isNotBlank() }
        val lines = listOfNotNull(text, text?.let { subtitleRenderer?.translations?.get(it.trim()) })
        emitState(FrameEvent(if (text == null) SubtitleFrame.EMPTY else SubtitleFrame(lines.map { androidx.media3.common.text.Cue.Builder().setText(it).build() }, emptyList<Any>())))
    }

    /** Hands mpv's subtitle lines to [translator] every 3 s (PlayerTicker kind 0) and shows its translations; null detaches it. */
    override fun attachTranslator(translator: SubtitleRenderer?) {
        subtitleTicker?.let(mainHandler::removeCallbacks)
        subtitleRenderer = translator
        translator?.output = Runnable { mainHandler.post { updateSubtitleRendering() } }
        subtitleTicker = translator?.let { PlayerTicker(this, 0).also(mainHandler::post) }
        updateSubtitleRendering()
    }

    /** Reads mpv's track list into TrackInfo, emitting TracksChanged when it changed; [json] is the track-list value when known. */
    fun updateTrackList(json: String?) {
        val lib = mpv ?: return
        if (json != null) {
            if (json == trackList && json.hashCode() == trackListHash) return
            trackList = json
            trackListHash = json.hashCode()
        }
        val audio = ArrayList<AudioTrack>()
        val subtitles = ArrayList<SubtitleTrack>()
        var video: VideoTrackInfo? = null
        val count = lib.getPropertyInt("track-list/count") ?: 0
        for (i in 0 until count) {
            val p = "track-list/$i/"
            val id = lib.getPropertyInt(p + "id") ?: continue
            val title = lib.getPropertyString(p + "title").orEmpty()
            val language = lib.getPropertyString(p + "lang").orEmpty()
            val codec = lib.getPropertyString(p + "codec").orEmpty()
            val selected = lib.getPropertyBoolean(p + "selected") == true
            when (lib.getPropertyString(p + "type")) {
                "audio" -> audio.add(AudioTrack(id, lib.getPropertyInt(p + "demux-channel-count") ?: 0, title.ifEmpty { language }, language, codec, selected))
                "sub" -> subtitles.add(SubtitleTrack(id, title.ifEmpty { language }, language, codec, selected, lib.getPropertyBoolean(p + "external") == true))
                "video" -> if (video == null || selected) {
                    video = VideoTrackInfo(codec, lib.getPropertyInt(p + "demux-w") ?: 0, lib.getPropertyInt(p + "demux-h") ?: 0,
                        lib.getPropertyDouble(p + "demux-fps") ?: 0.0, lib.getPropertyInt(p + "demux-bitrate") ?: 0)
                }
            }
        }
        // The launch's track choices apply once, to the first track list of a load that has
        // tracks (mpv may list none before the file has opened).
        if (!tracksLoaded && (audio.isNotEmpty() || subtitles.isNotEmpty())) {
            tracksLoaded = true
            applyLaunchTracks(lib, audio, subtitles)
        }
        val info = TrackInfo(audio, subtitles, video)
        if (info != trackInfo) {
            trackInfo = info
            TrackInfoFormatter.describe(info).forEach { log(this, "INFO", it) }
            emitEvent(TracksChanged(info))
        }
    }

    // As the mdk kernel does: an embedded ordinal from the launch first; otherwise, unless the user
    // chose a track, the remembered or preferred language. Ordinal -1 turns subtitles off, and a
    // selected external subtitle keeps its place.
    private fun applyLaunchTracks(lib: MPVLib, audio: List<AudioTrack>, subtitles: List<SubtitleTrack>) {
        val prefs = settings
        val audioOrdinal = pendingAudioTrack
        pendingAudioTrack = null
        val audioId = audioOrdinal?.let { audio.getOrNull(it)?.id } ?: if (!preferAudioDone && prefs != null) {
            LocaleMatcher.findMatchingId(audio, preferredAudioLanguage ?: prefs.getString("lastSelectedAudioLanguage", null),
                prefs.getString("preferredAudioLanguage", null), prefs.getBoolean("rememberAudio", true))
        } else null
        if (audioId != null) runCatching { lib.setPropertyString("aid", audioId.toString()) }

        val subtitleOrdinal = pendingSubtitleTrack
        pendingSubtitleTrack = null
        if (subtitleOrdinal == -1) {
            subtitleDisabled = true
            runCatching { lib.setPropertyString("sid", "no") }
            return
        }
        if (subtitles.any { it.isExternal && it.selected }) return
        val embedded = subtitles.filter { !it.isExternal }
        val subtitleId = subtitleOrdinal?.let { embedded.getOrNull(it)?.id } ?: if (!subtitleTrackDone && prefs != null) {
            LocaleMatcher.findMatchingSubtitleId(ArrayList(embedded), lastSubtitleLanguage ?: prefs.getString("lastSelectedSubtitleLanguage", null),
                prefs.getString("preferredSubtitleLanguage", null), prefs.getBoolean("rememberSubtitles", true))
        } else null
        if (subtitleId != null) runCatching { lib.setPropertyString("sid", subtitleId.toString()) }
    }

    fun emitEvent(event: PlayerEvent) {
        if (disposed.get()) return
        events.tryEmit(event)
    }

    fun emitState(event: PlayerEvent) = emitEvent(event)

    fun dispatchEvent(event: PlayerEvent) = emitEvent(event)

    fun dispatchPosition(event: PositionChangedEvent) = emitEvent(event)

    fun emitLog(level: String, message: String) = log(this, level, message)

    fun logInfo(message: String) = log(this, "INFO", message)

    /** A load error reported for the current file, once per message. */
    fun setError(message: String) {
        if (message == lastErrorMessage) return
        lastErrorMessage = message
        playbackState = playbackState.copy(isPreparing = false, isPlaying = false, errorMessage = message, hasError = true, errorKind = ErrorKind.SOURCE)
        log(this, "ERROR", message)
        emitEvent(PlaybackError(ErrorKind.SOURCE, message, null))
    }

    override fun isActive(): Boolean = mpv != null && !released.get()
    override fun isReady(): Boolean = playbackState.isReady
    override fun isPlaying(): Boolean = playbackState.isPlaying
    override fun isBuffering(): Boolean = playbackState.isBuffering
    override fun isEnded(): Boolean = playbackState.isEnded
    override fun hasError(): Boolean = playbackState.hasError
    override fun isSeeking(): Boolean = playbackState.isSeeking
    override fun isLooping(): Boolean = repeatMode == 1
    override fun isPreloadEnabled(): Boolean = preloadSupported
    override fun getErrorMessage(): String? = playbackState.errorMessage
    override fun isSubtitleDisabled(): Boolean = subtitleDisabled
    override fun getPlaybackState(): PlaybackState = playbackState
    override fun getTrackInfo(): TrackInfo? = trackInfo
    override fun getDuration(): Long = if (durationMs > 0L) durationMs else lastBufferedPosition
    override fun getPosition(): Long = positionMs
    override fun getBufferedPosition(): Long = maxOf(positionMs, cacheDurationMs)

    // The HDR and enhancement status mpv reports (motionStatus among them).
    @Suppress("UNCHECKED_CAST")
    override fun diagnostics(): Map<String, String> =
        mpv?.let { videoOutput.getHdrStatus(it) as Map<String, String> } ?: emptyMap()

    companion object {
        @JvmField val DOUBLE_PROPERTIES = listOf("time-pos", "duration", "demuxer-cache-time", "container-fps", "speed")
        @JvmField val FLAG_PROPERTIES = listOf("pause", "paused-for-cache", "seeking", "eof-reached")
        @JvmField val INT_PROPERTIES = listOf("video-params/rotate")
        @JvmField val STRING_PROPERTIES = listOf("track-list", "sub-text", "capy-android-hdr-state")

        /** The hwdec values the hardware decoding setting chooses from. */
        @JvmField val hwdecModes = listOf("mediacodec-copy", "mediacodec", "no")

        /** Keys of the settings this kernel reads as mpv options. */
        @JvmField val KEY_SET: Set<String> = setOf("mpvHardwareDecode", "mpvHardwareDecoder", "mpvCacheOnDisk")

        @JvmStatic
        fun hwdecOption(prefs: PlayerSettings?): String =
            if (prefs?.getBoolean("mpvHardwareDecode", true) != false) prefs?.getString("mpvHardwareDecoder", null) ?: hwdecModes[0] else "no"

        /** gpu-next only when the mpvVideoRenderer setting says so, else gpu. */
        @JvmStatic
        fun videoOutputOption(prefs: PlayerSettings?): String =
            if (prefs?.getString("mpvVideoRenderer", "")?.trim()?.lowercase(Locale.ROOT) == "gpu-next") "gpu-next" else "gpu"

        @JvmStatic
        fun log(core: MpvPlayerCore, level: String, message: String) {
            // Nothing is logged until a playback log has been set.
            val path = core.mediaUrl
            if (path.isNullOrBlank()) return
            PlaybackLogStore.INSTANCE.append(level, "mpv", message, null)
        }

        @JvmStatic
        fun emitLog(core: MpvPlayerCore, level: String, message: String) = log(core, level, message)

        @JvmStatic
        fun logEvent(core: MpvPlayerCore, level: String, message: String) = log(core, level, message)

        /** "software" for hwdec no (or unknown), else "hardware". */
        @JvmStatic
        fun decoderLabel(hwdec: String?): String = if (hwdec == null || hwdec == "no" || hwdec == "?") "software" else "hardware"

        /** mpv's words for a file it could not open. */
        @JvmStatic
        fun containsFileError(message: String?): Boolean =
            message != null && listOf("Failed to open", "No such file", "unrecognized file format", "Failed to recognize file format").any { message.contains(it, ignoreCase = true) }

        /** mpv colors are #AARRGGBB; the color's own alpha is scaled by the opacity. */
        @JvmStatic
        fun formatColor(alpha: Double, argb: Int): String {
            val a = ((argb ushr 24) * alpha.coerceIn(0.0, 1.0)).toInt().coerceIn(0, 255)
            return String.format(Locale.US, "#%02X%06X", a, argb and 0xFFFFFF)
        }
    }
}
