/*
 * Turns a subscriber count into sharing commands: a positive count emits START at once, and
 * otherwise STOP follows a zero delay.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted

class LifecycleSequenceCoroutine(
  private val host: SharingStarted,
) {
  public suspend fun run(it: FlowCollector<SharingCommand>, count: Int): Unit {
    if (count > 0) {
      it.emit(SharingCommand.START)
      return
    }
    delay(0L)
    it.emit(SharingCommand.STOP)
    // After a Long.MAX_VALUE wait, the replay cache reset is in practice reached only if nothing
    // cancels first.
    delay(Long.MAX_VALUE)
    it.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
  }
}
