package com.renvorio.capyplayer.nativeplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renvorio.capyplayer.security.AppIntegrityActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppIntegrity;
import unnamed.BasePlayerActivity;
import unnamed.PlatformHelper;

// The player screens check integrity afresh before they read the payload or make a kernel. Here
// the check library is absent, so each screen, given a launch payload, goes to the integrity
// screen and never reaches its kernel (nor the mdk/mpv native players).
@RunWith(RobolectricTestRunner.class)
public class PlayerScreensIntegrityTest {

    @After
    public void reset() {
        PlatformHelper.cachedStatus = null;
        AppIntegrity.currentStatus = null;
    }

    private static void assertSentToIntegrityScreen(Class<? extends BasePlayerActivity> type) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("mediaItem", "{\"id\":\"item-1\",\"title\":\"Episode 1\"}")
                .putExtra("com.renvorio.capyplayer.native_player_session_id", 5L);
        BasePlayerActivity screen = Robolectric.buildActivity(type, start).setup().get();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getSimpleName(), AppIntegrityActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertNull(screen.launchPayload);
        assertNull(screen.playerCore);
    }

    @Test
    public void everyPlayerScreenIsSentToTheIntegrityScreenBeforeItsKernel() {
        assertSentToIntegrityScreen(ExoActivity.class);
        assertSentToIntegrityScreen(MdkActivity.class);
        assertSentToIntegrityScreen(MpvActivity.class);
    }

}
