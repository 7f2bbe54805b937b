/*
 * Routes each emitted value to one of several handlers chosen by the integer `waiter`, casting the
 * untyped `action` and `collector` to whatever that branch needs. Branches 0 and 1 end collection
 * early by throwing `AbortFlowException`. Branches 2, 3 and 5 keep a list of start events and drop
 * the matching start when an end event arrives, then publish state derived from what is still
 * open. Branch 4 applies a settings map to a skip controller, and the remaining branch snaps or
 * animates a packed size.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.util.ArrayList

import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Flow collector whose handling of each value is selected by [waiter].
 */
class FlowLambdaDispatcher(
    @JvmField val action: Any?,
    @JvmField val collector: Any?,
    @JvmField val waiter: Int
) : FlowCollector<Any?> {

    /**
     * The casts in each branch must match what was passed for `waiter`, otherwise a
     * `ClassCastException` is thrown on the first value.
     */
    override suspend fun emit(value: Any?) {
        when (waiter) {
            0 -> {
                // Acts like takeWhile: values are forwarded while the predicate holds, and the
                // first failing value aborts the flow without being forwarded.
                val predicate = action as SuspendPredicate
                if (!(predicate.test(value) as Boolean)) {
                    throw AbortFlowException(this)
                }
                (collector as FlowCollector<Any?>).emit(value)
            }
            1 -> {
                val condition = action as SuspendCondition
                // Stores the first matching value in the `ResultHolder`, then aborts so no later
                // values are tested; non-matching values are dropped.
                if (condition.test(value) as Boolean) {
                    (collector as ResultHolder).value = value
                    throw AbortFlowException(this)
                }
            }
            2 -> {
                val current = value as FlowEvent
                val items = action as ArrayList<Any?>
                // End events remove the start they carry in `start`, so the list holds only starts
                // still open. Example: added A, added B, removed(A) leaves [B] and the state is
                // set to true.
                if (current is SubscriptionAdded) {
                    items.add(current)
                } else if (current is SubscriptionRemoved) {
                    items.remove(current.start)
                }
                (collector as MutableState<Boolean?>).setValue(!items.isEmpty())
            }
            3 -> {
                val current = value as FlowEvent
                val tracker = collector as ActiveTracker
                val buffer = action as EventBuffer
                // Three start kinds are added and four end kinds remove their start; any other
                // event changes nothing but still triggers the flag recount below.
                if (current !is EnterEvent && current !is SubscriptionAdded && current !is HoldStartEvent) {
                    if (current is ExitEvent) {
                        buffer.remove(current.start)
                    } else if (current is SubscriptionRemoved) {
                        buffer.remove(current.start)
                    } else if (current is HoldReleaseEvent) {
                        buffer.remove(current.start)
                    } else if (current is HoldCancelEvent) {
                        buffer.remove(current.start)
                    }
                } else {
                    buffer.add(current)
                }

                val holdingList = buffer.content
                val count = buffer.size
                // Bits mark which kinds of start are open: 1 for subscription, 2 for enter, 4 for
                // hold. Example: an open EnterEvent and HoldStartEvent give 2 or 4 = 6, and an
                // empty buffer gives 0.
                var heldTriggers = 0
                var indexInt = 0
                while (indexInt < count) {
                    val elem = holdingList[indexInt] as FlowEvent
                    if (elem is EnterEvent) {
                        heldTriggers = heldTriggers or 2
                    } else if (elem is SubscriptionAdded) {
                        heldTriggers = heldTriggers or 1
                    } else if (elem is HoldStartEvent) {
                        heldTriggers = heldTriggers or 4
                    }
                    ++indexInt
                }
                tracker.flags.setIntValue(heldTriggers)
            }
            4 -> {
                // A null map is ignored entirely, so no state is reset.
                val opt = value as Map<*, *>?
                if (opt != null) {
                    val settings = action as SkipSettings
                    val modeValue = opt["mode"]
                    val modeNumber = if (modeValue is Number) modeValue else null
                    // A missing or non-number mode counts as 0. Mode 1 maps to SHOW_BUTTON, 2 to
                    // AUTO_SKIP, and anything else (0, 3, -1) to OFF.
                    val mode = modeNumber?.toInt() ?: 0
                    val skipMode = if (mode != 1) {
                        if (mode != 2) SkipMode.OFF else SkipMode.AUTO_SKIP
                    } else {
                        SkipMode.SHOW_BUTTON
                    }
                    settings.mode.setValue(skipMode)
                    val controller = collector as SkipController
                    // The generation is incremented and any pending job is cancelled and cleared
                    // before `active` and `current` are reset.
                    controller.generation += 1L
                    val pending = controller.pendingJob
                    if (pending != null) {
                        pending.cancel(null)
                    }
                    controller.pendingJob = null
                    controller.active.setValue(false)
                    controller.current.setValue(null)
                    // A refresh needs a source other than "off" and a positive numeric mode; a
                    // missing or non-number mode counts as 0 and skips it.
                    if (opt["source"] != "off") {
                        val newMode = opt["mode"]
                        if ((if (newMode is Number) newMode.toInt() else 0) > 0) {
                            SkipController.refresh(controller, null, controller.session.position(), null, 23)
                        }
                    }
                }
            }
            5 -> {
                val current = value as FlowEvent
                val isShow = current is ShowEvent
                val holding = action as PlaybackController
                // A show event is handled at once when the controller is ready, otherwise it is
                // queued in `pendingEvents`.
                if (isShow) {
                    if (holding.ready) {
                        holding.handleShow(current as ShowEvent)
                    } else {
                        holding.pendingEvents.add(current)
                    }
                } else {
                    val scope = collector as CoroutineScope
                    var state = holding.tracker
                    var desiredGate = 0f
                    // The tracker is created lazily on the first non-show event, with a spring
                    // starting at 0f and an empty event list.
                    if (state == null) {
                        val cState = holding.triggerEnabled
                        val owner = holding.stateProvider
                        val newState = Tracker()
                        newState.trigger = cState
                        newState.coroutineContext = owner
                        newState.spring = ValueAnimator(0f, AnimationDefaults.floatType, 0.01f, 8)
                        newState.events = ArrayList<Any?>()
                        AsyncLauncher.invalidate(holding)
                        holding.tracker = newState
                        state = newState
                    }

                    val list2 = state.events as ArrayList<Any?>
                    if (current is EnterEvent) {
                        list2.add(current)
                    } else if (current is ExitEvent) {
                        list2.remove(current.start)
                    } else if (current is SubscriptionAdded) {
                        list2.add(current)
                    } else if (current is SubscriptionRemoved) {
                        list2.remove(current.start)
                    } else if (current is ActivateEvent) {
                        list2.add(current)
                    } else if (current is DeactivateEvent) {
                        list2.remove(current.start)
                    } else {
                        // Event types outside these pairs return early, so the gate is left
                        // untouched.
                        if (current !is AbortEvent) {
                            return
                        }
                        list2.remove(current.start)
                    }

                    // The most recent open event picks the target: enter 0.08 with the default
                    // curve, subscription 0.1 or activate 0.16 with a 45 tween. An animation
                    // starts only when this event differs from `state.current`.
                    val listLast = CollectionAlgorithmsKt.lastOrNull(list2) as FlowEvent?
                    if (state.current != listLast) {
                        if (listLast != null) {
                            (state.coroutineContext as Gate).update()
                            val isEnter = listLast is EnterEvent
                            if (isEnter) {
                                desiredGate = 0.08f
                            } else if (listLast is SubscriptionAdded) {
                                desiredGate = 0.1f
                            } else if (listLast is ActivateEvent) {
                                desiredGate = 0.16f
                            }
                            var spring: Tween = Curves.DEFAULT
                            if (!isEnter) {
                                if (listLast is SubscriptionAdded) {
                                    spring = Tween(45, 0, SwitchDispatcher.easing)
                                } else if (listLast is ActivateEvent) {
                                    spring = Tween(45, 0, SwitchDispatcher.easing)
                                }
                            }
                            AsyncLauncher.launch(scope, null, null, AlphaTask(state, desiredGate, spring, null), 3)
                        } else {
                            // When no event is open, the release uses a 150 tween only if the last
                            // open event was an ActivateEvent, otherwise the default curve.
                            val previous = state.current as FlowEvent?
                            var spring: Tween = Curves.DEFAULT
                            if (previous !is EnterEvent && previous !is SubscriptionAdded && previous is ActivateEvent) {
                                spring = Tween(150, 0, SwitchDispatcher.easing)
                            }
                            AsyncLauncher.launch(scope, null, null, SuspendTask(state, spring, null, 22), 3)
                        }
                        state.current = listLast
                    }
                }
            }
            else -> {
                // Covers every `waiter` outside 0 to 5.
                val size = value as PackedSize
                val packed: Long = size.packed
                // Animation starts only when neither the current nor the new value is the NaN pair
                // and their low 32-bit floats differ. Otherwise it snaps, for example when only
                // the high halves differ.
                val animator = action as ValueAnimator
                // 9205357640488583168L is the packed value with both halves NaN
                if (((animator.currentValue() as PackedSize).packed and 0x7FFFFFFF7FFFFFFFL) != 9205357640488583168L &&
                    (packed and 0x7FFFFFFF7FFFFFFFL) != 9205357640488583168L &&
                    Float.fromBits(((animator.currentValue() as PackedSize).packed and 0xFFFFFFFFL).toInt()) !=
                    Float.fromBits((packed and 0xFFFFFFFFL).toInt())
                ) {
                    AsyncLauncher.launch(collector as CoroutineScope, null, null, AnimateToTask(animator, packed, null, 1), 3)
                } else {
                    animator.snapTo(size)
                }
            }
        }
    }
}
