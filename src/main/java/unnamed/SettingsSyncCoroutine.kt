/*
 * Runs gesture and polling loops as one suspend function of a receiver, with kind choosing the
 * loop. Kind 0 repeats a gesture block while the context is active. Kind 1 reports the press and
 * release of one pointer to a listener. Kind 2 forwards supplier values until null. Other kinds
 * wait for a press outcome and store it in a holder. Kind 0 and the default branch cast source, so
 * they need the four-argument constructor; the three-argument one leaves source null.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

public class SettingsSyncCoroutine : suspend (Any?) -> Unit {
    private val kind: Int
    private val source: Any?
    private val target: Any?

    public constructor(source: Any?, target: Any?, continuation: Continuation<*>?, kind: Int) {
        this.kind = kind
        this.source = source
        this.target = target
    }

    public constructor(target: Any?, continuation: Continuation<*>?, kind: Int) {
        this.kind = kind
        this.source = null
        this.target = target
    }

    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val context = source as CoroutineContext
                val scope = receiver as SuspendingHost
                // Runs the block once per gesture, then waits until everything is released.
                while (context.isActive) {
                    try {
                        (target as suspend SuspendingHost.() -> Unit).invoke(scope)
                        // Waiting until every pointer is lifted before looping means one gesture
                        // runs the block only once.
                        DownDetector.waitAllReleased(scope, LoadStrategy.Final)
                    } catch (e: CancellationException) {
                        // A cancellation while the context is still active only ends the current
                        // gesture, which then waits for release and loops; once the context is
                        // inactive, the exception is rethrown.
                        if (!context.isActive) throw e
                        DownDetector.waitAllReleased(scope, LoadStrategy.Final)
                    }
                }
            }
            1 -> {
                val listener = target as StoreListener
                val scope = receiver as SuspendingHost
                val down = DownDetector.awaitDown(scope) as TrackItem
                val downTime = down.timestamp
                listener.onPress()
                do {
                    val event = scope.nextEvent(LoadStrategy.Main)
                    // The hold ends as soon as an event does not show the original pointer id as
                    // pressed, including an event that lacks that id.
                    val held = event.items.any { (it as TrackItem).id == down.id && it.pressed }
                } while (held)
                listener.onRelease()
            }
            2 -> {
                val sink = receiver as SlotCallback
                while (true) {
                    // A null from the supplier ends the loop, and any other value is emitted, so a
                    // supplier that never returns null keeps this running.
                    val next = (target as () -> Any?).invoke() ?: return
                    sink.emit(next)
                }
            }
            else -> {
                val result = target as ImageHolder
                val scope = receiver as SuspendingHost
                while (true) {
                    val event = scope.nextEvent(source as LoadStrategy)
                    val changes = event.items
                    // Each event is tested in order: all changes newly down gives ChangeOutcome
                    // for the first change, event kind 2 gives ReleaseOutcome, and a consumed
                    // change or one outside the host's bounds size and touch padding cancels.
                    if (changes.all { Dimensions.isNewlyDown(it as TrackItem) }) {
                        result.value = ChangeOutcome(changes[0] as TrackItem)
                        return
                    }
                    if (event.kind == 2) {
                        result.value = ReleaseOutcome
                        return
                    }
                    if (changes.any { (it as TrackItem).isConsumed() || Dimensions.isOutside(it, scope.host.boundsSize, scope.touchPadding()) }) {
                        result.value = CancelledOutcome
                        return
                    }
                    // The Final pass of the same gesture is also read, so a change consumed there
                    // cancels too; otherwise the loop waits for the next event.
                    val finalEvent = scope.nextEvent(LoadStrategy.Final)
                    if (finalEvent.items.any { (it as TrackItem).isConsumed() }) {
                        result.value = CancelledOutcome
                        return
                    }
                }
            }
        }
    }
}
