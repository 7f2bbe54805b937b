package unnamed

import kotlinx.coroutines.delay

class LifecycleSequenceCoroutine(
  private val host: SharePolicy,
) {
  public suspend fun run(it: EventCollector, count: Int): Unit {
    if (count > 0) {
      it.emit(ShareCommand.START)
      return
    }
    // With no subscribers, stop; the replay-cache reset waits behind a Long.MAX_VALUE delay.
    delay(0L)
    it.emit(ShareCommand.STOP)
    delay(Long.MAX_VALUE)
    it.emit(ShareCommand.STOP_AND_RESET_REPLAY_CACHE)
  }
}
