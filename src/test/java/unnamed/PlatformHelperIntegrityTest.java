/*
 * PlatformHelper keeps its last package-check answer in the static cachedStatus, and AppIntegrity
 * keeps a recorded status in currentStatus. reset() clears both after each test so no answer
 * carries into the next. Each test uses a set-up Activity, so a refused start shows as a launched
 * AppIntegrityActivity and a finishing activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.renvorio.capyplayer.security.AppIntegrityActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Under Robolectric the native library capy_integrity is absent, so the package check answers
// UNAVAILABLE, which is what a build without it must do.
@RunWith(RobolectricTestRunner.class)
public class PlatformHelperIntegrityTest {

    @After
    public void reset() {
        PlatformHelper.cachedStatus = null;
        AppIntegrity.currentStatus = null;
    }

    private static Activity activity() {
        // setup() runs the activity through its start-up lifecycle, so starting another activity
        // and finishing can be observed.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void withoutTheLibraryTheCheckIsUnavailableAndTheStartIsSentToTheIntegrityScreen() {
        Activity activity = activity();

        assertEquals(VerificationStatus.UNAVAILABLE, PlatformHelper.ID_2.verifyIntegrity(activity, true));
        // false means the start was refused; the refusal's effects are checked next.
        assertFalse(PlatformHelper.ensureIntegrity(activity, true, null, 0));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppIntegrityActivity.class.getName(), next.getComponent().getClassName());
        // With null passed to ensureIntegrity, the integrity screen's intent carries no resume
        // intent.
        assertNull(next.getParcelableExtra("integrity_resume_intent"));
        assertTrue(activity.isFinishing());
        // UNAVAILABLE from a missing library is not cached.
        assertNull(PlatformHelper.cachedStatus);
    }

    @Test
    public void aCachedMismatchIsAnsweredWithoutRecheckingUnlessForced() {
        Activity activity = activity();
        PlatformHelper.cachedStatus = VerificationStatus.MISMATCH;

        assertEquals(VerificationStatus.MISMATCH, PlatformHelper.ID_2.checkPackageIntegrity(activity, false));
        // Mask bit 2 keeps the cached answer: a mismatch refuses the start like any failure.
        assertFalse(PlatformHelper.ensureIntegrity(activity, true, null, 2));
        assertEquals(AppIntegrityActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A forced check skips the cached mismatch and asks again, which gives UNAVAILABLE when
        // the library is absent.
        assertEquals(VerificationStatus.UNAVAILABLE, PlatformHelper.ID_2.checkPackageIntegrity(activity, true));
    }

    @Test
    public void aRecordedTamperStaysEvenOnAForcedCheck() {
        AppIntegrity.currentStatus = VerificationStatus.TAMPERED;

        // Even with force set, the recorded TAMPERED status is what comes back.
        assertEquals(VerificationStatus.TAMPERED, PlatformHelper.ID_2.verifyIntegrity(activity(), true));
    }
}
