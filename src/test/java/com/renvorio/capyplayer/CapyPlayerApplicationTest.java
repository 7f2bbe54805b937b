/*
 * Checks under Robolectric that the application keeps NativeCodeGuard.foreground true while any
 * activity is started, and that the native guard stays unloaded.
 */
package com.renvorio.capyplayer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renvorio.capyplayer.security.NativeCodeGuard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CapyPlayerApplicationTest {
    @Test
    public void onCreateTracksWhetherAnyActivityIsInTheForeground() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CapyPlayerApplication);
        // attachBaseContext tried the native guard; the library is absent here, so it stays unloaded.
        assertFalse(NativeCodeGuard.loaded);

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(NativeCodeGuard.foreground);
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // The second activity is still started, so stopping the first must leave the flag true.
        // The flag follows every started activity, not just the last one to change.
        first.pause().stop();
        assertTrue(NativeCodeGuard.foreground);
        second.pause().stop();
        assertFalse(NativeCodeGuard.foreground);
        // Restarting the stopped second activity must set the flag back to true.
        second.start();
        assertTrue(NativeCodeGuard.foreground);
    }
}
