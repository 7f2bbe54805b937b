package unnamed

import kotlinx.coroutines.CoroutineScope

/** A playback session's media-session handle, bound to the session's scope. */
class MediaSessionHandle(@JvmField val scope: CoroutineScope)
