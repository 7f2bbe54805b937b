package com.renvorio.capyplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.renvorio.capyplayer.security.AppIntegrityActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppIntegrity;
import unnamed.PlatformHelper;

// The launcher start as the system makes it. The native check library is absent here, so the
// check answers UNAVAILABLE and the start must end on the integrity screen.
@RunWith(RobolectricTestRunner.class)
public class MainActivityIntegrityTest {

    @After
    public void reset() {
        PlatformHelper.cachedStatus = null;
        AppIntegrity.currentStatus = null;
    }

    @Test
    public void launcherStartWithoutTheCheckLibraryIsSentToTheIntegrityScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity launcher = Robolectric.buildActivity(type, launch).setup().get();

        assertTrue(launcher instanceof MainActivity);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AppIntegrityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next.getFlags());
        // A failed (not pending) check hands nothing back to resume.
        assertNull(next.getParcelableExtra("integrity_resume_intent"));
        assertTrue(launcher.isFinishing());
    }
}
