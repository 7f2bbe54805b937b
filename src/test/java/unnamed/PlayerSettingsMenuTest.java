/*
 * Drives the "More" menu of an mpv screen through the shared PlayerMenusTest fixture, clicking
 * rows by their shown labels. Kernel switching is checked through the next started activity and
 * the payload it carries. The sleep timer is checked by advancing the main looper's clock and
 * watching the fixture's playing flag. The @After hook detaches the fixture's dart handler so
 * later tests start without it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.renvorio.capyplayer.nativeplayer.activity.ExoActivity;
import com.renvorio.capyplayer.nativeplayer.activity.MpvActivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The settings the header's "more" button opens: the kernel and the sleep timer.
@RunWith(RobolectricTestRunner.class)
public class PlayerSettingsMenuTest {
    /**
     * menus.player is the same PlayerControlsTest whose screen the menu clicks act on, so both
     * fields see one player.
     */
    private final PlayerMenusTest menus = new PlayerMenusTest();
    private final PlayerControlsTest player = menus.player;

    @After
    public void detachDart() {
        player.detachDart();
    }

    /**
     * Opens the row under "More", picks the choice, then drains the main looper so the choice
     * takes effect.
     */
    private void setting(String row, String choice) {
        menus.choose("More", row);
        menus.row(choice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theKernelRowHandsTheLaunchToAnotherKernelAtThePosition() {
        BasePlayerActivity screen = player.screen(Robolectric.buildActivity(MpvActivity.class).get(), Map.of());
        menus.choose("More", "播放内核");
        assertTrue(menus.row("MPV").isSelected());
        // The kernel that plays is not loaded again.
        menus.row("MPV").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking the kernel already playing starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
        setting("播放内核", "EXO");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExoActivity.class.getName(), next.getComponent().getClassName());
        PlayerLaunchPayload handedOn = AppUtils.fromIntent(next);
        // 65 000 ms is the position the shared fixture reports, handed to the new kernel together
        // with its name and the media item.
        assertEquals(List.of("EXO", "item-1", 65_000L), List.of(handedOn.kernel, handedOn.mediaItem, handedOn.kernelHandoff.positionMs));
        // The old screen finishes so only the new kernel's screen stays.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theSleepTimerStopsPlaybackWhenItsMinutesAreUpOrAtTheEndOfTheVideo() {
        player.screen(Robolectric.buildActivity(MpvActivity.class).get(), Map.of());
        // A timer turned off again stops nothing.
        setting("定时关闭", "10 分钟后");
        setting("定时关闭", "关闭");
        // Eleven minutes passes the ten-minute mark the cancelled timer would have hit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        assertTrue(player.playing);
        setting("定时关闭", "5 分钟后");
        // The countdown shows as 05:00 right after it is set.
        assertTrue(PlayerControlsTest.shown(player.overlay), PlayerControlsTest.shown(player.overlay).contains("05:00"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertTrue(player.playing);
        // 4 minutes plus 61 s puts the clock 1 s past the five minutes, so playback stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(player.playing);
        menus.choose("More", "定时关闭");
        // Once it has fired, the timer shows as off again.
        assertTrue(menus.row("关闭").isSelected());
        menus.row("当前视频播放完").performClick();
        // Playback is restarted so the end-of-video stop can be seen; half an hour of waiting
        // alone does not stop it.
        player.playing = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertTrue(player.playing);
        player.events.tryEmit(PlaybackCompleted.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.playing);
    }
}
