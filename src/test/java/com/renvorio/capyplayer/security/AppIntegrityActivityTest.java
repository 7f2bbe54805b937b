/*
 * Robolectric tests of the integrity screen, which shows the stored verdict and changes its
 * message and retry button as new verdicts arrive. Verdicts come either from a real retry, whose
 * answer arrives through a callback on the main thread, or from applyVerdict called directly. The
 * tests share static status and callback state, so each test clears it afterwards.
 */
package com.renvorio.capyplayer.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvorio.capyplayer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppIntegrity;
import unnamed.PlatformHelper;
import unnamed.VerificationStatus;

@RunWith(RobolectricTestRunner.class)
public class AppIntegrityActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with a freshly set up
     * activity.
     */
    private final AppIntegrityActivity activity = Robolectric.setupActivity(AppIntegrityActivity.class);

    @After
    public void reset() {
        // These statics outlive a test, so a verdict or a retry's callback left behind could reach
        // the next test's screen.
        PlatformHelper.cachedStatus = null;
        AppIntegrity.currentStatus = null;
        AppIntegrity.pendingCallbacks.clear();
    }

    /**
     * Compares against the resources rather than literals, so the assertions follow any change to
     * the strings.
     */
    private String text(int id) {
        return activity.getString(id);
    }

    @Test
    public void showsTheUnavailableVerdictWithRetry() {
        // No native check library here, so the stored verdict is UNAVAILABLE.
        assertEquals(text(R.string.integrity_unavailable), activity.messageView.getText().toString());
        assertTrue(activity.retryAction.isEnabled());
        assertEquals(text(R.string.integrity_retry), activity.retryAction.getText().toString());
    }

    @Test
    public void retryChecksAgainAndShowsTheNewVerdict() throws InterruptedException {
        // Until the new answer arrives, the screen shows that it is checking and disables retry,
        // so a second check can't be queued.
        activity.retryAction.performClick();
        assertEquals(text(R.string.integrity_checking), activity.messageView.getText().toString());
        assertFalse(activity.retryAction.isEnabled());

        // The scheduled check runs on its own thread; its answer reaches the screen through the
        // callback that the retry left, on the main thread.
        for (int i = 0; i < 100 && AppIntegrity.checkQueued.get(); i++) Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text(R.string.integrity_unavailable), activity.messageView.getText().toString());
        assertTrue(activity.retryAction.isEnabled());
    }

    @Test
    public void officialAppButtonOpensTheStorePage() {
        ViewGroup content = (ViewGroup) activity.messageView.getParent();
        // The store button is found as the last child next to the message, so reordering that
        // layout changes which view this reads.
        TextView official = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(text(R.string.integrity_official), official.getText().toString());

        official.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), opened.getData());
    }

    @Test
    public void tamperedVerdictBlocksRetry() {
        // The verdict is applied directly, without running a check.
        activity.applyVerdict(VerificationStatus.TAMPERED);
        assertEquals(text(R.string.integrity_tampered), activity.messageView.getText().toString());
        assertFalse(activity.retryAction.isEnabled());
        assertEquals(text(R.string.integrity_restart_required), activity.retryAction.getText().toString());
    }

    @Test
    public void trustedVerdictResumesTheApp() {
        // A trusted verdict starts the launcher activity again and finishes this screen.
        activity.applyVerdict(VerificationStatus.TRUSTED);
        Intent resumed = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent(),
                resumed.getComponent());
        assertTrue(activity.isFinishing());
    }
}
