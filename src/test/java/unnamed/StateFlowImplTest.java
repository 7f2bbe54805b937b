/*
 * Tests StateFlowImpl with a collector launched on the unconfined dispatcher. The collector sees
 * the initial value and each later value that differs from the last, including null, and nothing
 * after its job is cancelled. compareAndSet changes the value only when expect equals the current
 * state, and null compares like any other value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

import org.junit.Test;

public class StateFlowImplTest {
    @Test
    public void aSuspendedCollectorIsWokenByEachNewStateAndEqualStatesAreConflated() {
        StateFlowImpl<String> flow = new StateFlowImpl<>("a");
        List<String> seen = new ArrayList<>();
        // Records each value and returns at once, without suspending.
        FlowCollector<String> collector = (value, continuation) -> {
            seen.add(value);
            return Unit.INSTANCE;
        };
        // Unconfined: the collector runs in place until it suspends, and each wake-up runs it in the setter.
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, continuation) -> flow.collect(collector, continuation));
        flow.setValue("b");
        // An equal value is not delivered a second time.
        flow.setValue("b");
        // Null is a state in its own right and is delivered.
        flow.setValue(null);
        assertEquals(Arrays.asList("a", "b", null), seen);
        job.cancel(null);
        // The cancelled collector does not see "c".
        flow.setValue("c");
        assertEquals(3, seen.size());
    }

    @Test
    public void compareAndSetFailsOnAnotherStateAndANullExpectOnlyOnANullState() {
        StateFlowImpl<String> flow = new StateFlowImpl<>("a");
        assertFalse(flow.compareAndSet("x", "b"));
        assertEquals("a", flow.getValue());
        assertTrue(flow.compareAndSet("a", null));
        assertEquals(null, flow.getValue());
        assertTrue(flow.compareAndSet(null, "b"));
        // A null expect fails once the state is non-null.
        assertFalse(flow.compareAndSet(null, "c"));
        assertEquals("b", flow.getValue());
    }
}
