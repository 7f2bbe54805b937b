package unnamed

/** Events a kernel emits on its event flow. */
interface PlayerEvent

class PlaybackError(@JvmField val kind: ErrorKind, @JvmField val message: String?, @JvmField val code: Int?) : PlayerEvent

class DurationChanged(@JvmField val durationMs: Long) : PlayerEvent

class TracksChanged(@JvmField val tracks: TrackInfo) : PlayerEvent

object PlaybackCompleted : PlayerEvent
