/*
 * Runs one player setting write as a resumable block. State 0 starts the write, and state 1
 * receives its outcome after a suspension. Both paths fall through to one shared tail that logs a
 * failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.throwOnFailure

/**
 * Writes one setting through step.bridge. A failure thrown by write is only logged as a warning,
 * and the block still completes with Unit.
 */
internal class PlayerSettingWriter(
    @JvmField val step: MigrationStep,
    @JvmField val settingName: String,
    @JvmField val settingValue: Any?,
    completion: Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(1, completion),
    ActionFunction2 {

    /**
     * Resume point: 0 before the write starts, 1 while it is suspended.
     */
    @JvmField
    var state = 0

    /**
     * Each invocation runs a new instance from state 0 with a success result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Any?): Any? =
        PlayerSettingWriter(step, settingName, settingValue, completion as Continuation<Any?>)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspendedMarker = COROUTINE_SUSPENDED
        val outcome = when (state) {
            0 -> {
                // A failed incoming result is thrown outside runCatching, so it propagates instead
                // of being logged.
                result.throwOnFailure()
                val step = this.step
                val settingValue = this.settingValue
                runCatching {
                    val store = step.bridge
                    state = 1
                    // If the write finishes without suspending, runCatching yields success and the
                    // block returns Unit at once.
                    if (suspend { store.writePlayerSetting(this.settingName, settingValue) }.startCoroutineUninterceptedOrReturn(this) === suspendedMarker) {
                        return suspendedMarker
                    }
                }
            }
            // The write's outcome arrives as result; rethrowing it inside runCatching turns a
            // failure into the logged outcome.
            1 -> runCatching { result.throwOnFailure() }
            else -> {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val throwable = outcome.exceptionOrNull()
        if (throwable != null) {
            Log.w("PlayerSettingsController", "writePlayerSetting(${this.settingName}) failed: ${throwable.message}")
        }
        return Unit
    }
}
