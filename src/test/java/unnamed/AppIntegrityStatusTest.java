package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.renvorio.capyplayer.security.AppIntegrityActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// A runtime status that arrives after the start: UNAVAILABLE releases only the callbacks that do
// not wait past it, and the screen in front is sent to AppIntegrityActivity.
@RunWith(RobolectricTestRunner.class)
public class AppIntegrityStatusTest {

    @After
    public void reset() {
        PlatformHelper.cachedStatus = null;
        AppIntegrity.currentStatus = null;
        AppIntegrity.registered = false;
        AppIntegrity.pendingCallbacks.clear();
    }

    @Test
    public void aFinalUnavailableReleasesCallbacksThatDoNotWaitAndSendsTheFrontScreenAway() {
        AppIntegrity.INSTANCE.register(Robolectric.buildActivity(Activity.class).get());
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Object> released = new ArrayList<>();
        ArrayList<Object> waiting = new ArrayList<>();
        AppIntegrity.pendingCallbacks.add(new Pair2(false, (ActionFunction2) status -> released.add(status)));
        AppIntegrity.pendingCallbacks.add(new Pair2(true, (ActionFunction2) status -> waiting.add(status)));

        AppIntegrity.INSTANCE.applyStatus(VerificationStatus.UNAVAILABLE, 0L);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, released.size());
        assertEquals(VerificationStatus.UNAVAILABLE, released.get(0));
        assertTrue(waiting.isEmpty());
        assertEquals(1, AppIntegrity.pendingCallbacks.size());
        assertEquals(AppIntegrityActivity.class.getName(),
                shadowOf(front).getNextStartedActivity().getComponent().getClassName());
        assertTrue(front.isFinishing());
    }
}
