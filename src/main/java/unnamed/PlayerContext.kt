package unnamed

/**
 * The player screen's long-press speed-up: whether one is held (enabled), where it started and
 * the speed it set; a horizontal drag while it is held steps the speed (PlayerGestures).
 */
class PlayerContext {
    @JvmField var enabled = false
    @JvmField var startX = 0f
    @JvmField var speed = 1.0
    /** Sets the kernel's speed. */
    @JvmField var onSpeed: ActionFunction2? = null
}
