/*
 * Implements a MutableStateFlow that holds one current value, with null stored as a sentinel, and
 * wakes collectors through per-collector slots. Writers change the state under the lock and then
 * notify slots outside it. An odd/even sequence counter lets one writer run the notification loop
 * while concurrent writers only bump the counter to force another pass. Each collector allocates a
 * slot, emits the current value when it differs from the last one emitted, and suspends on its
 * slot until a writer marks it pending or resumes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.CancellableFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SubscribedFlowCollector
import kotlinx.coroutines.flow.fuseStateFlow
import kotlinx.coroutines.flow.internal.AbstractSharedFlow
import kotlinx.coroutines.flow.internal.FusibleFlow

class StateFlowImpl<T>(
    initialState: Any?
) : AbstractSharedFlow<StateSlot>(), Flow<T>, FusibleFlow<T>, MutableStateFlow<T>, CancellableFlow<T> {

    /**
     * Holds the value or `StateFlowSymbols.NULL`. It is read without the lock by the getter and by
     * `collect`.
     */
    @Volatile
    private var `_state$volatile`: Any? = initialState

    /**
     * Even while no notification runs, odd while a writer is walking the slots.
     */
    @JvmField
    var sequence: Int = 0

    override fun createSlot(): StateSlot = StateSlot()

    override fun createSlotArray(size: Int): Array<StateSlot?> = arrayOfNulls(size)

    override var value: T
        get() {
            val result = `_state$volatile`
            return (if (result === StateFlowSymbols.NULL) null else result) as T
        }
        set(value) {
            // Passing null as `expect` means an unconditional update, which is why a null value
            // must be stored as the sentinel.
            updateState(null, value ?: StateFlowSymbols.NULL)
        }

    override val replayCache: List<T> get() = listOf(value)

    override fun tryEmit(value: T): Boolean {
        this.value = value
        return true
    }

    override fun resetReplayCache() = throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")

    override fun compareAndSet(expect: T, update: T): Boolean = updateState(expect ?: StateFlowSymbols.NULL, update ?: StateFlowSymbols.NULL)

    private fun updateState(expect: Any?, update: Any?): Boolean {
        var curSequence: Int
        var curSlots: Array<StateSlot?>?
        synchronized(this) {
            val oldState = `_state$volatile`
            // Comparison uses `equals`, so setting an equal but distinct object returns true
            // without notifying anyone.
            if (expect != null && oldState != expect) return false
            if (oldState == update) return true
            `_state$volatile` = update
            curSequence = this.sequence
            // An odd sequence means another caller is already notifying the slots
            if ((curSequence and 1) != 0) {
                // Adding 2 keeps the count odd but changes it. Example: the notifier started at 5,
                // this writer sets 7, and the notifier sees the mismatch and rescans.
                this.sequence = curSequence + 2
                return true
            }
            // Example: 4 becomes 5, marking this caller as the notifier.
            curSequence += 1
            this.sequence = curSequence
            curSlots = this.slots
        }
        while (true) {
            val slotArray = curSlots
            if (slotArray != null) {
                for (elem in slotArray) {
                    if (elem != null) {
                        val deferred = elem.ref
                        // A null ref means the slot is free. PENDING needs nothing, NONE becomes
                        // PENDING so the collector will not suspend, and a stored continuation is
                        // swapped for NONE and resumed. A failed CAS retries.
                        while (true) {
                            val oldDef = deferred.get() ?: break
                            if (oldDef === SlotSymbols.PENDING) {
                                break
                            }
                            if (oldDef === SlotSymbols.NONE) {
                                if (deferred.compareAndSet(oldDef, SlotSymbols.PENDING)) {
                                    break
                                }
                            } else if (deferred.compareAndSet(oldDef, SlotSymbols.NONE)) {
                                (oldDef as CancellableContinuationImpl<Unit>).resumeWith(
                                    Result.success(Unit)
                                )
                                break
                            }
                        }
                    }
                }
            }
            // If no writer changed the sequence during the pass, it is made even and the loop
            // ends; otherwise the latest slots are rescanned.
            synchronized(this) {
                val latestSequence = this.sequence
                if (latestSequence == curSequence) {
                    this.sequence = curSequence + 1
                    return true
                }
                curSlots = this.slots
                curSequence = latestSequence
            }
        }
    }

    override suspend fun emit(value: T) {
        this.value = value
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val slot = allocateSlot()
        try {
            if (collector is SubscribedFlowCollector) {
                collector.onSubscription()
            }
            val job = coroutineContext[Job]
            var oldState: Any? = null
            while (true) {
                val newState: Any? = `_state$volatile`
                if (job != null && !job.isActive) {
                    throw job.getCancellationException()
                }
                // Since `oldState` starts as null, the first value is always emitted. After that,
                // values equal by `equals` are skipped.
                if (oldState == null || oldState != newState) {
                    collector.emit((if (newState === StateFlowSymbols.NULL) null else newState) as T)
                    oldState = newState
                }
                // A pending update is consumed without suspending
                if (slot.ref.getAndSet(SlotSymbols.NONE) !== SlotSymbols.PENDING) {
                    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                        val done = CancellableContinuationImpl<Unit>(continuation.intercepted(), 1)
                        done.initCancellability()
                        // If the CAS fails, a writer set PENDING in the meantime, so the
                        // continuation is resumed at once instead of waiting.
                        if (!slot.ref.compareAndSet(SlotSymbols.NONE, done)) {
                            done.resumeWith(Result.success(Unit))
                        }
                        val result = done.getResult()
                        if (result === COROUTINE_SUSPENDED) result else Unit
                    }
                }
            }
        } catch (throwable: Throwable) {
            // `collect` never returns normally, so the slot is released here on cancellation or
            // any other throwable.
            freeSlot(slot)
            throw throwable
        }
    }

    /**
     * Returns this flow itself only for capacity 0, 1 or -2 combined with DROP_OLDEST. Example:
     * capacity 1 with DROP_OLDEST gives this, while capacity 64 goes to `fuseStateFlow`.
     */
    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): Flow<T> =
        if (((capacity < 0 || capacity >= 2) && capacity != -2) || onBufferOverflow != BufferOverflow.DROP_OLDEST) {
            fuseStateFlow(context, capacity, onBufferOverflow)
        } else {
            this
        }

    companion object {
        /**
         * Looks up the field by its literal name, so renaming the state field makes class
         * initialisation throw.
         */
        @JvmField
        val STATE_OFFSET: Long = UnsafeAccess.UNSAFE.objectFieldOffset(
            StateFlowImpl::class.java.getDeclaredField("_state\$volatile")
        )
    }
}
