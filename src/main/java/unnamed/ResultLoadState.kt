package unnamed

/** Where the danmaku search panel's source list stands. */
enum class ResultLoadState { RESULTS, EMPTY, ERROR }
