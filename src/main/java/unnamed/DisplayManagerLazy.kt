package unnamed

/** The player activity's DisplayManager, looked up on first use. */
class DisplayManagerLazy(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)
