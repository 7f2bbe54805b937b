/*
 * Starts gesture handling for a listener in one of three ways chosen by kind. Kind 0 opens a child
 * scope that runs another task. Kind 1 runs the press-and-release loop for each gesture. Other
 * kinds build drag callbacks from the listener and run a drag task per gesture.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class StoreUpdateCoroutine(
    private val dispatcher: BaseMarker,
    private val listener: StoreListener,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> coroutineScope(CoroutineTask3(dispatcher, listener, null, 1) as suspend CoroutineScope.() -> Any?)
            1 -> DownDetector.eachGesture(dispatcher, SettingsSyncCoroutine(listener, null, 1))
            else -> {
                val holder = ImageHolder3(listener, 0)
                // The two ImageHolder4 instances wrap the same listener and differ only in their
                // second argument; the first feeds the action dispatcher and the second goes
                // straight to the drag task.
                val firstHolder = ImageHolder4(listener, 0)
                val secondHolder = ImageHolder4(listener, 1)
                val dispatch = DispatchFunction2Async(16, listener)
                val threshold = DragConstants.defaultThreshold
                val wrapper = Function1Adapter(5, holder)
                val action = ActionDispatcher2(21, firstHolder)
                val stateless = StatelessLambda(22)
                DownDetector.eachGesture(dispatcher, DragGestureTask(stateless, wrapper, dispatch, secondHolder, action, null))
            }
        }
    }
}
