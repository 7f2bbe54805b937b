// Replaces Compose's detectTapGestures (its defaults variant) and PressGestureScope, inlined under other names: for each gesture the press block runs from the first down, and its release comes when the pointer lifts, or is cancelled once another handler consumes the pointer; no double tap or long press is asked for here.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object GestureDetectors {
    @JvmStatic
    fun detect(scope: PointerScope, onDoubleTap: Any?, onLongPress: Any?, onPress: TapGestureBlock, continuation: Continuation<Unit>, defaults: Int): Any? =
        suspend { taps(scope, onPress) }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun taps(scope: PointerScope, onPress: TapGestureBlock): Nothing = coroutineScope {
        val gesture: suspend (SuspendingHost) -> Unit = { host ->
            val down = DownDetector.awaitDown(host)
            val press = PressScope()
            launch { onPress.invoke(press, down.position) }
            while (true) {
                val change = host.nextEvent(LoadStrategy.Main).items.firstOrNull { (it as TrackItem).id == down.id } as TrackItem? ?: continue
                if (!change.pressed || change.isConsumed()) {
                    press.released.complete(!change.pressed)
                    break
                }
            }
        }
        DownDetector.eachGesture(scope, gesture)
    }
}

/** A press in progress: tryAwaitRelease is true once the pointer lifts, false when the press was cancelled. */
class PressScope {
    val released = CompletableDeferred<Boolean>()

    suspend fun tryAwaitRelease(): Boolean = released.await()
}
