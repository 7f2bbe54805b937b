/*
 * Drives the player screen's touch gestures by sending synthetic MotionEvents to the overlay that
 * PlayerControlsTest composes. It then reads back the fake kernel's position and speed, the window
 * brightness and the music stream volume. screen() fixes a known playback state and lays the
 * overlay out at the display size, so touch() and drag() can give points as fractions of it.
 * screen() has to run before any touch, because width and height stay zero until it does.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.renvorio.capyplayer.nativeplayer.activity.ExoActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The player screen's gestures, through the touch events of the overlay that PlayerControlsTest composes.
@RunWith(RobolectricTestRunner.class)
public class PlayerGesturesTest {
    /**
     * Shared helper whose fake kernel records position and speed. Each screen() call replaces its
     * playback state, so a second screen() in one test starts again from 65 000 ms.
     */
    final PlayerControlsTest player = new PlayerControlsTest();
    /**
     * Overlay size in pixels, set by screen(). touch() multiplies its fractions by these.
     */
    int width, height;

    private BasePlayerActivity screen(Map<String, Object> settings) {
        // The tests rely on a 600 000 ms duration and a 65 000 ms position from this state. The
        // seek and no-seek expectations below are worked out from those two numbers.
        player.playback = new PlaybackState(true, true, false, false, false, false, null, 600_000L, false, false, null, 65_000L, 0L, true, 0L, 0L, false);
        BasePlayerActivity screen = player.screen(Robolectric.buildActivity(ExoActivity.class).get(), Map.of("playerSettings", settings));
        width = screen.getResources().getDisplayMetrics().widthPixels;
        height = screen.getResources().getDisplayMetrics().heightPixels;
        // Measuring and laying out at exactly the display size gives the overlay the width that
        // drags are measured against. Without a layout the overlay would have zero size.
        player.overlay.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        player.overlay.layout(0, 0, width, height);
        return screen;
    }

    private void touch(int action, float x, float y, long at) {
        // Down time is always 0 and the event time is at, so the differences between at values are
        // the elapsed time the gesture code sees.
        player.overlay.dispatchTouchEvent(MotionEvent.obtain(0L, at, action, x * width, y * height, 0));
    }

    // A drag in fractions of the overlay, in four steps.
    private void drag(float x0, float y0, float x1, float y1) {
        touch(MotionEvent.ACTION_DOWN, x0, y0, 0L);
        // The moves land at 10, 20, 30 and 40 ms, a quarter, a half, three quarters and all of the
        // way, so the drag passes the slop in steps rather than in one jump.
        for (int i = 1; i <= 4; i++) touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 10L * i);
        touch(MotionEvent.ACTION_UP, x1, y1, 50L);
        // Runs posted callbacks so that anything applied after the release is done before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dragsSeekAndSetBrightnessAndVolumeALongPressSpeedsUpWhileHeld() {
        BasePlayerActivity screen = screen(Map.of());
        // A fifth of the width is a fifth of the 10 minutes.
        drag(0.4F, 0.5F, 0.6F, 0.5F);
        // Worked: 0.2 of the width times 600 000 ms is 120 000 ms, and added to the 65 000 ms
        // start that gives 185 000.
        assertEquals(185_000L, player.position);

        // Vertical drags: upward at the left tenth raises brightness and upward at the right tenth
        // raises volume. Neither seeks, as the position check after them shows.
        drag(0.1F, 0.8F, 0.1F, 0.3F);
        float brightness = screen.getWindow().getAttributes().screenBrightness;
        assertTrue(String.valueOf(brightness), brightness > 0.5F);
        AudioManager audio = screen.getSystemService(AudioManager.class);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        drag(0.9F, 0.8F, 0.9F, 0.4F);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > volume);
        assertEquals(185_000L, player.position);

        // Held on the right: the settings' fast speed until the release.
        touch(MotionEvent.ACTION_DOWN, 0.8F, 0.5F, 0L);
        // Holding still for 700 ms lets the long press fire, and 2.0 is the fast speed when the
        // settings are empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(2.0, player.speed, 0.0);
        touch(MotionEvent.ACTION_UP, 0.8F, 0.5F, 700L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.0, player.speed, 0.0);
    }

    @Test
    public void aDragWithinTheSlopOrWithGesturesOffLeavesThePosition() {
        screen(Map.of());
        touch(MotionEvent.ACTION_DOWN, 0.5F, 0.5F, 0L);
        // Two pixels of horizontal movement stays within the touch slop, so no seek starts.
        touch(MotionEvent.ACTION_MOVE, 0.5F + 2.0F / width, 0.5F, 10L);
        touch(MotionEvent.ACTION_UP, 0.5F + 2.0F / width, 0.5F, 20L);
        assertEquals(65_000L, player.position);

        // A fresh screen with gestures turned off. The same fifth-of-width drag that seeked above
        // now leaves the position at 65 000.
        screen(Map.of("gestureControlsEnabled", false));
        drag(0.4F, 0.5F, 0.6F, 0.5F);
        assertEquals(65_000L, player.position);
    }
}
