package unnamed

import android.content.Context
import android.util.Size
import android.view.Surface
import android.view.View
import kotlinx.coroutines.flow.SharedFlow

/** A player kernel (EXO, MDK, MPV) as the player activity drives it. */
interface PlaybackController {
    val eventFlow: SharedFlow<PlayerEvent>
    val playerType: KernelType

    suspend fun playPreloadedNextItem(data: PreparedEpisode): Boolean
    suspend fun preload(request: PreloadRequest)
    suspend fun initialize(data: PreparedEpisode)
    suspend fun open(request: OpenRequest)
    suspend fun applySubtitleSettings(settings: PlayerSettings)
    suspend fun dispose()

    fun attachSurface(surface: Surface?)
    fun detachSurface()
    fun setSurfaceSize(size: Size)
    fun createVideoView(context: Context): View?
    // Releases a view made by createVideoView; kernels that make none have nothing to release.
    fun detachSubtitleView(view: View) {}
    // The AI subtitle translator (AiTranslateTask); kernels that hand it no lines ignore it.
    fun attachTranslator(translator: SubtitleRenderer?) {}

    fun findExternalSubtitle(trackId: Int): ExternalSubtitle?
    fun addExternalSubtitles(tracks: ArrayList<ExternalSubtitle>)
    fun setActiveAudioTracks(tracks: List<AudioTrack>?)
    fun setActiveSubtitleTracks(tracks: List<SubtitleTrack>?)
    fun showExternalSubtitle(track: ExternalSubtitle)

    fun prepare()
    fun pause()
    fun seekTo(positionMs: Long)
    fun setVolume(volume: Int)
    fun setAspectMode(mode: AspectMode)
    fun setRepeatMode(mode: Int)
    fun setSpeed(speed: Double)

    fun isActive(): Boolean
    fun isReady(): Boolean
    fun isPlaying(): Boolean
    fun isBuffering(): Boolean
    fun isEnded(): Boolean
    fun hasError(): Boolean
    fun isSeeking(): Boolean
    fun isLooping(): Boolean
    fun isPreloadEnabled(): Boolean
    fun getErrorMessage(): String?
    fun isSubtitleDisabled(): Boolean
    fun getPlaybackState(): PlaybackState
    fun getTrackInfo(): TrackInfo?
    fun getDuration(): Long
    fun getPosition(): Long
    fun getBufferedPosition(): Long
    /** Decoder, format and output details for the player's info overlay, one line per entry. */
    fun diagnostics(): Map<String, String>
}
