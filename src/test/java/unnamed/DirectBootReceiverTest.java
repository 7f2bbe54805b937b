/*
 * Checks under Robolectric that a DirectBootReceiver registered for ACTION_USER_UNLOCKED does its
 * work once. The executor passed in records each command before running it, so the size of that
 * list is the number of runs, and the PendingResult shows whether the receiver completed it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DirectBootReceiverTest {
    // The first unlock broadcast unregisters the receiver, runs the work once on the executor and
    // completes the pending result; a later broadcast runs nothing.
    @Test
    public void firstBroadcastRunsTheWorkOnceAndUnregisters() {
        Context context = RuntimeEnvironment.getApplication();
        List<Runnable> executed = new ArrayList<>();
        PendingResult result = new PendingResult();
        // The AtomicBoolean starts false and the DeferredAction gets only zero and null arguments,
        // so the test looks at delivery and completion rather than at the action's content.
        DirectBootReceiver receiver = new DirectBootReceiver(new AtomicBoolean(false), context, result,
                new DeferredAction(0, 0L, null, null), command -> { executed.add(command); command.run(); });
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_USER_UNLOCKED));

        context.sendBroadcast(new Intent(Intent.ACTION_USER_UNLOCKED));
        // Robolectric delivers broadcasts through the main looper, so each send is idled before
        // the next. The second send reaches the receiver only if it is still registered.
        ShadowLooper.idleMainLooper();
        context.sendBroadcast(new Intent(Intent.ACTION_USER_UNLOCKED));
        ShadowLooper.idleMainLooper();

        assertEquals(1, executed.size());
        assertEquals(Boolean.TRUE, result.value);
        // The registered receivers are read from the application's shadow, and none of them may
        // wrap this receiver.
        assertTrue(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getRegisteredReceivers().stream().noneMatch(w -> w.broadcastReceiver == receiver));
    }
}
