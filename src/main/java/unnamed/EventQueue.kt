package unnamed

/** A playback session's queue of events for the page that next owns it; the session only creates it. */
class EventQueue
