/*
 * A FlowCollector whose emit behaviour is chosen by caseIndex, with the four untyped arguments
 * cast to different types in each case. Case 0 keeps only the latest value: each emission cancels
 * and joins the job stored in a BoxHolder, then launches a new child that runs the transform into
 * the downstream collector. Case 1 either pushes a ready SearchResultState through
 * SearchResultUpdates or clears it, depending on the emitted Boolean. Any other index keeps three
 * counters from the emitted event types and invalidates a HandlerBooleanForwarder only when one of
 * its flags flips. The argument types must match the case, or the casts throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch

class FlowScopeLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val caseIndex: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val holder = firstArg as BoxHolder
                val existingJob = holder.job
                // Cancel the previous child and wait for it before starting one for the new value
                if (existingJob != null) {
                    existingJob.cancel(
                        ChildCancelledException("Child of the scoped flow was cancelled")
                    )
                    // join waits until the cancelled child has fully finished, so two transforms
                    // for the same holder never overlap.
                    existingJob.join()
                }
                val scope = secondArg as CoroutineScope
                val cfg = thirdArg as DanmakuSearchLoaderHolder
                val chainSubscriber = fourthArg as FlowCollector<Any?>
                // UNDISPATCHED starts the transform on the current thread right away and runs it
                // until its first suspension before launch returns.
                holder.job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    cfg.transform(chainSubscriber, value)
                }
            }
            1 -> {
                val isActive = value as Boolean
                val tracker = thirdArg as FlagHolder
                val state = firstArg as SearchResultState
                // If either the flag is false or the state is not ready, the state is cleared
                // instead.
                if (isActive && state.isReady()) {
                    SearchResultUpdates.update(
                        secondArg as StateHolder, state,
                        tracker.get(), fourthArg as UpdateListener,
                        tracker.flag
                    )
                } else {
                    SearchResultUpdates.clear(state)
                }
            }
            else -> {
                val state = value
                val playbackCount = thirdArg as IntBox
                val noOpCount = secondArg as IntBox
                val subCount = firstArg as IntBox
                // Event types not listed here leave all three counters unchanged; for example, two
                // PlaybackProgress events and then one EnabledCommand leave subCount at 1.
                when (state) {
                    is PlaybackProgress -> subCount.value++
                    is EnabledCommand -> subCount.value--
                    is StateHolderImpl -> subCount.value--
                    is NoOpCallback -> noOpCount.value++
                    is DelayedUpdateTask -> noOpCount.value--
                    is SubscriptionAdded -> playbackCount.value++
                    is SubscriptionRemoved -> playbackCount.value--
                }
                val holder = fourthArg as HandlerBooleanForwarder
                // A flag is true only while its counter is positive, so a count that falls to zero
                // or below reads as inactive.
                val hasSubs = subCount.value > 0
                val hasNoOps = noOpCount.value > 0
                val hasPlayback = playbackCount.value > 0
                var changed = false
                if (holder.subsActive != hasSubs) { holder.subsActive = hasSubs; changed = true }
                if (holder.noOpsActive != hasNoOps) { holder.noOpsActive = hasNoOps; changed = true }
                if (holder.playbackActive != hasPlayback) { holder.playbackActive = hasPlayback; changed = true }
                // However many flags changed, invalidate is called at most once per emit.
                if (changed) NodeInvalidation.invalidate(holder)
            }
        }
    }
}
