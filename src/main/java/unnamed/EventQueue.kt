package unnamed

/** Events a playback session holds for the page that next owns it. */
class EventQueue {
    @JvmField val events = java.util.concurrent.ConcurrentLinkedQueue<PlayerEvent>()
}
