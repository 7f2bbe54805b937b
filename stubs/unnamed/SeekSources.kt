// Replaces Compose's awaitFirstDown with its defaults, inlined under another name: the first pointer pressed in a gesture.
package unnamed

object SeekSources {
    @JvmStatic
    suspend fun load(scope: SuspendingHost, defaults: Int): TrackItem = DownDetector.awaitDown(scope)
}
