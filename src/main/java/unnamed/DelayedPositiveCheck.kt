/*
 * With kind 0, reports whether the number's Int value is above zero; any other kind waits 100 ms
 * and returns Unit.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedPositiveCheck(private val kind: Int) {
    suspend operator fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> {
                val value = (param as Number).toInt()
                value > 0
            }
            else -> {
                delay(100L)
                Unit
            }
        }
    }
}
