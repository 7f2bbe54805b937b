// Replaces firebase-sessions' time provider, inlined under another name: the wall-clock time now.
package unnamed

class WallClock(@JvmField val millis: Long) {
    companion object {
        @JvmStatic
        fun now(): WallClock = WallClock(System.currentTimeMillis())
    }
}
