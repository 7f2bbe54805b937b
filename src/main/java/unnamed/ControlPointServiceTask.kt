package unnamed

import kotlinx.coroutines.CoroutineScope
import org.jupnp.controlpoint.ControlPoint
import org.jupnp.model.meta.Service

/** Suspend blocks that act on one [Service] through the captured [ControlPoint]. */
class ControlPointServiceTask(
    private val controlPoint: ControlPoint,
    private val service: Service,
) {

    /**
     * The block's result is whatever the executor returns, passed on as Any?.
     */
    fun subscribe(): suspend CoroutineScope.() -> Any? = {
        ControlPointExecutor.subscribe(controlPoint, service)
    }

    fun unsubscribe(): suspend CoroutineScope.() -> Any? = {
        ControlPointExecutor.unsubscribe(controlPoint, service)
    }

    // Runs the inner block with a 5000 ms limit.
    fun subscribeDelayed(): suspend CoroutineScope.() -> Any? = {
        rt5.f(5000L) {
            ControlPointExecutor.subscribe(controlPoint, service)
        }
    }

    // Runs the inner block with a 5000 ms limit.
    fun subscribeTwice(): suspend CoroutineScope.() -> Any? = {
        rt5.f(5000L) {
            ControlPointExecutor.subscribe(controlPoint, service)
            // The same service is subscribed twice in sequence, so the inner block yields the
            // second call's result.
            ControlPointExecutor.subscribe(controlPoint, service)
        }
    }
}
