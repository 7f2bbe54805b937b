package unnamed

import android.content.Context
import android.util.Size
import android.view.Display
import android.view.Surface
import android.view.View
import dev.jdtech.mpv.MPVLib
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The mpv kernel: drives libmpv through options, properties and commands, and turns the
 * properties it observes and its file events into player state and events.
 */
class MpvPlayerCore(@JvmField val context: Context) : PlaybackController, MPVLib.EventObserver, MPVLib.LogObserver {

    @JvmField val disposed = AtomicBoolean(false)
    @JvmField val released = AtomicBoolean(false)

    @Volatile @JvmField var mpv: MPVLib? = null
    @Volatile @JvmField var surface: Surface? = null
    @Volatile @JvmField var settings: PlayerSettings? = null
    @Volatile @JvmField var subtitleSettings: PlayerSettings? = null
    @Volatile @JvmField var mediaUrl: String? = null

    /** Supplies the display the page is on, for HDR output. */
    @JvmField var hdrState: (() -> Any?)? = null
    @JvmField val sdrExpansion = MpvHdrController()

    /** The source frame rate (container-fps), null until known. */
    @Volatile @JvmField var cachedScale: Double? = null
    /** Motion interpolation target fps while the kernel runs it, else null. */
    @Volatile @JvmField var motionFps: Int? = null
    @Volatile @JvmField var displayRefreshRate = 0.0

    private val events = MutableSharedFlow<PlayerEvent>(replay = 0, extraBufferCapacity = 64)
    override val eventFlow: SharedFlow<PlayerEvent> = events.asSharedFlow()
    override val playerType: KernelType = KernelType.MPV

    @Volatile private var playbackState = PlaybackState()
    @Volatile private var positionMs = 0L
    /** End of the demuxer cache (demuxer-cache-time), an absolute position. */
    @Volatile private var cacheEndMs = 0L
    @Volatile private var repeatMode = 0
    @Volatile private var subtitlesDisabled = false
    @Volatile private var trackInfo: TrackInfo? = null
    @Volatile private var fileLoaded = false
    @Volatile private var pendingSeekMs: Long? = null
    @Volatile private var externalSubtitles: List<ProviderConfig> = emptyList()

    override suspend fun isSourceSupported(data: PreparedEpisode): Boolean = true

    override suspend fun preload(request: PreloadRequest) = Unit

    override suspend fun initialize(data: PreparedEpisode) {
        if (disposed.get()) return
        mediaUrl = data.url
        settings = data.settings
        subtitleSettings = data.settings
        val lib = mpv ?: createMpv() ?: return
        data.settings?.let { applySubtitleStyle(lib, it) }
        fileLoaded = false
        pendingSeekMs = null
        playbackState = PlaybackState(isPreparing = true)
        val headers = (data.headers as Map<*, *>).entries.joinToString(",") { "${it.key}: ${it.value}" }
        runCatching { lib.setOptionString("http-header-fields", headers) }
        val startMs = data.startPositionMs
        log(this, "INFO", "load url=${data.url} startMs=$startMs")
        // The start goes in the per-file options; keyframe starts skip the exact seek unless exactResume is set.
        val command = if (startMs > 0L) {
            val exact = !data.keyframeStart || data.settings?.getBoolean("exactResume", false) == true
            arrayOf("loadfile", data.url, "replace", "0", String.format(Locale.US, "start=%.3f", startMs / 1000.0) + if (exact) "" else ",hr-seek=no")
        } else {
            arrayOf("loadfile", data.url, "replace")
        }
        lib.command(command)
        // Playback is unpaused only after the load command has been issued.
        lib.setPropertyBoolean("pause", false)
    }

    override suspend fun open(request: OpenRequest) {
        val resolvedUrl = MediaAccessRegistry.findByUri(request.url)?.uri?.toString() ?: request.url
        // url, start position and settings given; mask 0xF3EA defaults the rest
        initialize(PreparedEpisode(resolvedUrl, null, request.startPositionMs, 0L, request.settings, null, null, null, false, false, null, null, null, null, 0xF3EA))
    }

    /** Creates and starts libmpv; a failure is reported as a DECODER_INIT error and leaves mpv null. */
    private fun createMpv(): MPVLib? {
        val lib = try {
            MPVLib.Companion.create(context) ?: error("libmpv unavailable")
        } catch (e: Throwable) {
            reportInitFailure(e)
            return null
        }
        try {
            val prefs = settings
            lib.setOptionString("config", "no")
            lib.setOptionString("vo", "gpu")
            lib.setOptionString("gpu-context", "android")
            lib.setOptionString("ao", "audiotrack,opensles")
            lib.setOptionString("keep-open", "yes")
            val hwdec = if (prefs?.getBoolean("mpvHardwareDecode", true) != false) {
                prefs?.getString("mpvHardwareDecoder", null) ?: "mediacodec-copy"
            } else {
                "no"
            }
            lib.setOptionString("hwdec", hwdec)
            lib.setOptionString("cache-on-disk", if (prefs?.getBoolean("mpvCacheOnDisk", false) == true) "yes" else "no")
            lib.init()
            lib.addObserver(this)
            lib.addLogObserver(this)
            // mpv property formats: 5 double, 3 flag, 4 int64, 1 string
            DOUBLE_PROPERTIES.forEach { lib.observeProperty(it, 5) }
            FLAG_PROPERTIES.forEach { lib.observeProperty(it, 3) }
            INT_PROPERTIES.forEach { lib.observeProperty(it, 4) }
            STRING_PROPERTIES.forEach { lib.observeProperty(it, 1) }
            surface?.let { lib.attachSurface(it) }
            sdrExpansion.updateDisplayCapabilities(hdrState?.invoke() as? Display, lib)
            applyDisplayRefresh(lib)
        } catch (e: Throwable) {
            runCatching { lib.destroy() }
            reportInitFailure(e)
            return null
        }
        // mpv is published only after every observation succeeded.
        mpv = lib
        return lib
    }

    fun reportInitFailure(error: Throwable?) {
        val message = "Failed to initialize libmpv: " + (error?.message ?: "unknown error")
        log(this, "ERROR", message)
        playbackState = playbackState.copy(isPreparing = false, errorMessage = message, hasError = true, errorKind = ErrorKind.DECODER_INIT)
        emitEvent(PlaybackError(ErrorKind.DECODER_INIT, message, null))
    }

    override suspend fun applySubtitleSettings(settings: PlayerSettings) {
        subtitleSettings = settings
        mpv?.let { applySubtitleStyle(it, settings) }
    }

    private fun applySubtitleStyle(lib: MPVLib, settings: PlayerSettings) {
        val style = ResourceParsingUtils.parseSubtitleStyle(settings)
        runCatching {
            lib.setPropertyDouble("sub-scale", style.scale.coerceIn(0.5, 2.5))
            if (style.fontFamily.isNotBlank()) lib.setPropertyString("sub-font", style.fontFamily)
            if (style.fontPath.isNotBlank()) lib.setPropertyString("sub-fonts-dir", style.fontPath)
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

    override fun attachSurface(surface: Surface?) {
        this.surface = surface
        val lib = mpv ?: return
        if (surface == null) {
            detachSurface()
            return
        }
        lib.attachSurface(surface)
        lib.setPropertyString("vo", "gpu")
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

    override fun createVideoView(context: Context): View? = null

    override fun findAudioTrack(trackId: Int): ProviderConfig? = externalSubtitles.firstOrNull { it.id == trackId }

    override fun setAudioTracks(tracks: ArrayList<ProviderConfig>) {
        externalSubtitles = tracks
    }

    override fun updateTracks(tracks: List<AudioTrack>?) {
        runCatching { mpv?.setPropertyString("aid", tracks?.firstOrNull()?.id?.toString() ?: "no") }
        updateTrackList()
    }

    override fun setActiveSubtitleTracks(tracks: List<SubtitleTrack>?) {
        // An empty list turns subtitles off; external files are selected by loading them.
        val ids = tracks.orEmpty().filter { !it.isExternal }.map { it.id }
        subtitlesDisabled = tracks.isNullOrEmpty()
        val lib = mpv ?: return
        runCatching {
            lib.setPropertyString("sid", ids.firstOrNull()?.toString() ?: "no")
            lib.setPropertyString("secondary-sid", ids.getOrNull(1)?.toString() ?: "no")
        }
        updateTrackList()
    }

    override fun setMediaTrack(track: ProviderConfig) {
        val lib = mpv ?: return
        subtitlesDisabled = false
        runCatching { lib.command(arrayOf("sub-add", track.url, "select", track.title.ifEmpty { track.name }, track.language ?: "")) }
            .onFailure { log(this, "WARN", "sub-add failed: " + it.message) }
        updateTrackList()
    }

    override fun prepare() {
        runCatching { mpv?.setPropertyBoolean("pause", false) }
    }

    override fun pause() {
        runCatching { mpv?.setPropertyBoolean("pause", true) }
    }

    // Before the file is loaded the target waits and is sought once it is.
    override fun seekTo(positionMs: Long) {
        val lib = mpv
        if (lib == null || !fileLoaded) {
            pendingSeekMs = positionMs
            return
        }
        this.positionMs = positionMs
        playbackState = playbackState.copy(isEnded = false)
        runCatching {
            lib.command(arrayOf("seek", String.format(Locale.US, "%.3f", positionMs.coerceAtLeast(0L) / 1000.0), "absolute+exact"))
        }.onFailure { log(this, "WARN", "seek failed: " + it.message) }
    }

    override fun setVolume(volume: Int) {
        runCatching { mpv?.setPropertyInt("volume", volume) }
    }

    override fun setAspectMode(mode: AspectMode) {
        val lib = mpv ?: return
        runCatching {
            // FILL crops to the surface; STRETCH drops the aspect ratio.
            lib.setPropertyString("keepaspect", if (mode == AspectMode.STRETCH) "no" else "yes")
            lib.setPropertyDouble("panscan", if (mode == AspectMode.FILL) 1.0 else 0.0)
        }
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
        val lib = mpv ?: return
        mpv = null
        log(this, "INFO", "dispose")
        runCatching {
            lib.removeObserver(this)
            lib.removeLogObserver(this)
            lib.command(arrayOf("stop"))
        }
        lib.destroy()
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
        sdrExpansion.setSdrToHdrLevel(lib, sdrExpansion.sdrToHdrLevel)
    }

    /** Full reconfiguration of the video output, after SDR to HDR conversion could not be reverted. */
    fun reconfigure(lib: MPVLib) {
        sdrExpansion.updateDisplayCapabilities(hdrState?.invoke() as? Display, lib)
        runCatching { applySdrExpansion(lib) }.onFailure { log(this, "WARN", "reconfigure failed: " + it.message) }
        applyDisplayRefresh(lib)
        runCatching { lib.setPropertyString("vo", if (surface != null) "gpu" else "null") }
    }

    override fun eventProperty(property: String, value: Any?) {
        if (disposed.get()) return
        when (property) {
            "time-pos" -> (value as? Number)?.let { positionMs = (it.toDouble() * 1000).toLong() }
            "demuxer-cache-time" -> (value as? Number)?.let { cacheEndMs = (it.toDouble() * 1000).toLong() }
            "duration" -> (value as? Number)?.let {
                val duration = (it.toDouble() * 1000).toLong()
                if (duration != playbackState.durationMs) {
                    playbackState = playbackState.copy(durationMs = duration)
                    emitEvent(DurationChanged(duration))
                }
            }
            "container-fps" -> cachedScale = (value as? Number)?.toDouble()?.takeIf { it > 0.0 }
            "pause" -> playbackState = playbackState.copy(isPlaying = value == false && fileLoaded)
            "paused-for-cache" -> playbackState = playbackState.copy(isBuffering = value == true)
            "seeking" -> playbackState = playbackState.copy(isSeeking = value == true)
            "eof-reached" -> if (value == true && fileLoaded && !playbackState.isEnded) {
                playbackState = playbackState.copy(isPlaying = false, isEnded = true)
                log(this, "INFO", "completed positionMs=$positionMs")
                emitEvent(PlaybackCompleted)
            }
            "track-list" -> updateTrackList()
        }
    }

    override fun event(eventId: Int) {
        if (disposed.get()) return
        when (eventId) {
            MPV_EVENT_FILE_LOADED -> {
                fileLoaded = true
                val lib = mpv ?: return
                playbackState = playbackState.copy(isReady = true, isPreparing = false, isEnded = false, isPlaying = lib.getPropertyBoolean("pause") == false)
                for (track in externalSubtitles) {
                    runCatching { lib.command(arrayOf("sub-add", track.url, "auto", track.title.ifEmpty { track.name }, track.language ?: "")) }
                }
                updateTrackList()
                pendingSeekMs?.let {
                    pendingSeekMs = null
                    seekTo(it)
                }
            }
            // An end before the file loaded means it could not be opened.
            MPV_EVENT_END_FILE -> if (!fileLoaded && mediaUrl != null && playbackState.errorMessage == null) {
                val message = "Playback ended before the media could be loaded"
                playbackState = playbackState.copy(isPreparing = false, isPlaying = false, errorMessage = message, hasError = true, errorKind = ErrorKind.SOURCE)
                log(this, "ERROR", "end-file without load")
                emitEvent(PlaybackError(ErrorKind.SOURCE, message, null))
            }
        }
    }

    override fun logMessage(prefix: String, level: Int, text: String) {
        // mpv levels: 10 fatal, 20 error, 30 warn, 40 info
        if (level <= 30) log(this, if (level <= 20) "ERROR" else "WARN", "[$prefix] ${text.trimEnd()}")
    }

    /** Reads mpv's track list into TrackInfo, emitting TracksChanged when it changed. */
    private fun updateTrackList() {
        val lib = mpv ?: return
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
        val info = TrackInfo(audio, subtitles, video)
        if (info != trackInfo) {
            trackInfo = info
            TrackInfoFormatter.describe(info).forEach { log(this, "INFO", it) }
            emitEvent(TracksChanged(info))
        }
    }

    private fun emitEvent(event: PlayerEvent) {
        if (disposed.get()) return
        events.tryEmit(event)
    }

    override fun isActive(): Boolean = mpv != null && mediaUrl != null
    override fun isReady(): Boolean = playbackState.isReady
    override fun isPlaying(): Boolean = playbackState.isPlaying
    override fun isBuffering(): Boolean = playbackState.isBuffering
    override fun isEnded(): Boolean = playbackState.isEnded
    override fun isSeeking(): Boolean = playbackState.isSeeking
    override fun isLooping(): Boolean = repeatMode == 1
    override fun isPreloadEnabled(): Boolean = false
    override fun getErrorMessage(): String? = playbackState.errorMessage
    override fun isSubtitleDisabled(): Boolean = subtitlesDisabled
    override fun getPlaybackState(): PlaybackState = playbackState
    override fun getTrackInfo(): TrackInfo? = trackInfo
    override fun getDuration(): Long = playbackState.durationMs
    override fun getPosition(): Long = positionMs
    override fun getBufferedPosition(): Long = maxOf(positionMs, cacheEndMs)

    // The HDR and enhancement status mpv reports (motionStatus among them).
    @Suppress("UNCHECKED_CAST")
    override fun diagnostics(): Map<String, String> =
        mpv?.let { sdrExpansion.getHdrStatus(it) as Map<String, String> } ?: emptyMap()

    companion object {
        private const val MPV_EVENT_END_FILE = 7
        private const val MPV_EVENT_FILE_LOADED = 8

        @JvmField val DOUBLE_PROPERTIES = listOf("time-pos", "duration", "demuxer-cache-time", "container-fps")
        @JvmField val FLAG_PROPERTIES = listOf("pause", "paused-for-cache", "seeking", "eof-reached")
        @JvmField val INT_PROPERTIES = emptyList<String>()
        @JvmField val STRING_PROPERTIES = listOf("track-list")

        @JvmStatic
        fun log(core: MpvPlayerCore, level: String, message: String) {
            // Nothing is logged until a media URL has been set.
            if (core.mediaUrl.isNullOrBlank()) return
            AppLogger.log(level, "mpv", message, null)
        }

        /** mpv colors are #AARRGGBB; the color's own alpha is scaled by the opacity. */
        @JvmStatic
        fun formatColor(alpha: Double, argb: Int): String {
            val a = ((argb ushr 24) * alpha.coerceIn(0.0, 1.0)).toInt().coerceIn(0, 255)
            return String.format(Locale.US, "#%02X%06X", a, argb and 0xFFFFFF)
        }
    }
}
