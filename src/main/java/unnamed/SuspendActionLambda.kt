/*
 * Sends one event to the emitter's events object as a resumable step: m makes a fresh copy bound
 * to a new continuation and scope, j builds that copy and starts it, and p moves it on according
 * to label.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend block that hands [event] to the emitter's event sink, dropping any failure.
 */
class SuspendActionLambda(
    val emitter: EventEmitter,
    val event: Event,
    continuation: Continuation<*>?,
    val mode: Int
) : r26(2, continuation), c72 {
    /**
     * 0 means the hand-off has not started and 1 means it is waiting on it; any other value makes
     * p throw.
     */
    var label = 0
    var scope: Any? = null

    override fun j(o: Any?, o1: Any?): Any? {
        return (m(o as gv0, o1 as Continuation<*>) as SuspendActionLambda).p(Unit)
    }

    override fun m(o: Any?, continuation: Continuation<*>): Continuation<*> {
        val lambda = SuspendActionLambda(emitter, event, continuation, mode)
        lambda.scope = o
        return lambda
    }

    override fun p(o: Any?): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        val failure = if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                kotlin.a.b(o)
                return unit
            } catch (e: Throwable) {
                e
            }
        } else {
            kotlin.a.b(o)
            try {
                val events = emitter.events
                scope = null
                label = 1
                // label is set to 1 before M is called, so if M returns the suspended marker the
                // later resume enters the label-1 branch and finishes with Unit.
                return if (events.M(event, this) === suspended) suspended else unit
            } catch (e: Throwable) {
                e
            }
        }
        // The failure is wrapped and discarded
        Result.failure<Unit>(failure)
        return unit
    }
}
