/*
 * Adapts the callback-based Android MeasurementManager to Kotlin suspend calls. Each method wraps
 * the intercepted continuation in an rf0 and passes the manager an ab1 as the Executor and a tu0
 * holding the rf0 as the OutcomeReceiver. It then returns whatever rf0.q yields.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class MeasurementManagerWrapper {

    public final MeasurementManager manager;

    public MeasurementManagerWrapper(MeasurementManager manager) {
        // A null manager is rejected at construction, so the later calls can use the field without
        // checks.
        Objects.requireNonNull(manager);
        this.manager = manager;
    }

    public Object getApiStatus(Continuation<? super Integer> completion) {
        return fetchApiStatusImpl(this, completion);
    }

    public Object registerTrigger(Uri trigger, Continuation<? super Unit> completion) {
        return registerTriggerImpl(this, trigger, completion);
    }

    public static Object fetchApiStatusImpl(MeasurementManagerWrapper wrapper, Continuation<? super Integer> completion) {
        rf0 continuationImpl = new rf0(1, pv2.B(completion));
        continuationImpl.t();

        wrapper.manager.getMeasurementApiStatus(new ab1(1), new tu0(continuationImpl));
        // Holds either the status, if it has already been delivered, or the COROUTINE_SUSPENDED
        // marker; in the second case the caller's continuation receives the integer later.
        Object result = continuationImpl.q();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    public static Object registerTriggerImpl(MeasurementManagerWrapper wrapper, Uri trigger, Continuation<? super Unit> completion) {
        rf0 continuationImpl = new rf0(1, pv2.B(completion));
        continuationImpl.t();

        wrapper.manager.registerTrigger(trigger, new ab1(1), new tu0(continuationImpl));
        Object result = continuationImpl.q();
        // The suspended marker is passed through unchanged, while any completed result is replaced
        // by Unit because the trigger call produces no value.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        } else {
            Unit unit = Unit.INSTANCE;
            return unit;
        }
    }
}
