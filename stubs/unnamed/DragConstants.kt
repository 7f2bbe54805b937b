// Replaces Compose's drag defaults, inlined under another name: the platform's default touch slop, in dp.
package unnamed

object DragConstants {
    @JvmField val defaultThreshold = 8f
}
