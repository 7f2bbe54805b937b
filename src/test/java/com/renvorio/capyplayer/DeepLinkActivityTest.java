/*
 * Checks that DeepLinkActivity, when created with a VIEW intent, starts MainActivity with the same
 * action, data and type, rewrites the flags, and finishes.
 */
package com.renvorio.capyplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {
    @Test
    public void forwardsTheLinkToTheLauncherEntryAndFinishes() {
        Uri link = Uri.parse("https://media.invalid/video.mp4");
        // The incoming flags mix a read-grant bit with FLAG_ACTIVITY_CLEAR_TASK, so the test can
        // see which of them the forwarded intent keeps.
        Intent incoming = new Intent(Intent.ACTION_VIEW).setDataAndType(link, "video/mp4")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, incoming).create().get();

        // Only create() has run, so the intent being read here must have been started from within
        // onCreate.
        Intent forwarded = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, MainActivity.class), forwarded.getComponent());
        assertEquals(Intent.ACTION_VIEW, forwarded.getAction());
        assertEquals(link, forwarded.getData());
        assertEquals("video/mp4", forwarded.getType());
        // Only the grant bits of the caller's flags travel on; no task of the app exists yet.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK, forwarded.getFlags());
        // finish must already have been called during create, so the activity leaves once the link
        // is handed on.
        assertTrue(activity.isFinishing());
    }
}
