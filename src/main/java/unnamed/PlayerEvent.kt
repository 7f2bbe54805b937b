package unnamed

/** Events a kernel emits on its event flow. */
interface PlayerEvent

class PlaybackError(@JvmField val kind: ErrorKind, @JvmField val message: String?, @JvmField val code: Int?) : PlayerEvent

class DurationChanged(@JvmField val durationMs: Long) : PlayerEvent

class TracksChanged(@JvmField val tracks: TrackInfo) : PlayerEvent

object PlaybackCompleted : PlayerEvent

class PlayingChanged(@JvmField val isPlaying: Boolean) : PlayerEvent

class BufferingChanged(@JvmField val isBuffering: Boolean) : PlayerEvent

class LoadingState(@JvmField val isLoading: Boolean) : PlayerEvent

/** The player moved to another playlist item; reason is media3's transition reason. */
class MediaTransition(@JvmField val episodeId: String?, @JvmField val index: Int, @JvmField val reason: Int) : PlayerEvent

/** A seek or other discontinuity within the item; seekToken tells two seeks to one position apart. */
class PositionChanged(@JvmField val seekToken: Long, @JvmField val positionMs: Long) : PlayerEvent

/** The subtitle cues to show from now on. */
class FrameEvent(@JvmField val frame: SubtitleFrame) : PlayerEvent

/** An external subtitle at url could not be loaded. */
class SubtitleLoadError(@JvmField val url: String, @JvmField val message: String) : PlayerEvent
