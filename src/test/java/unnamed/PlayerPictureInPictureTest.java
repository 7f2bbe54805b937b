/*
 * Checks picture-in-picture on an ExoActivity screen that is created but never taken through its
 * lifecycle. screen() fills the fields a launch would fill, turns on the platform's
 * picture-in-picture feature and plugs in a proxy kernel. The proxy records what the kernel is
 * asked to do. The tests then enter the mode, read the window parameters from buildPipParams, and
 * fire the parameters' remote actions. They check the recorded calls against the skip settings and
 * the fixed 60 s position.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.RemoteAction;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.Rational;

import com.renvorio.capyplayer.nativeplayer.activity.ExoActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Picture-in-picture on the player screen (built behind the integrity check, its parts set as
// onCreate sets them): when it may be entered, its window ratio, and its three buttons.
@RunWith(RobolectricTestRunner.class)
public class PlayerPictureInPictureTest {
    /**
     * Each kernel call that is not a predicate or getPosition is recorded as "name firstArg". A
     * call without arguments leaves a trailing space, which is why the expected pause entry is
     * "pause ".
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Every is* method and hasError answer false except isPlaying, so the screen sees a playing,
     * error-free kernel. The position is pinned at 60 000 ms so skip targets are easy to predict.
     */
    private final PlaybackController core = (PlaybackController) Proxy.newProxyInstance(
            PlaybackController.class.getClassLoader(), new Class<?>[]{PlaybackController.class}, (proxy, method, args) -> {
                String name = method.getName();
                if (name.startsWith("is") || name.equals("hasError")) return name.equals("isPlaying");
                if (name.equals("getPosition")) return 60_000L;
                calls.add(name + " " + (args == null ? "" : args[0]));
                return null;
            });

    /**
     * Only get() is called on the controller, so onCreate never runs; the fields it would set are
     * assigned by hand instead. Without the system feature the platform refuses the mode.
     */
    private BasePlayerActivity screen(Map<String, Object> settings) {
        BasePlayerActivity activity = Robolectric.buildActivity(ExoActivity.class).get();
        shadowOf(activity.getPackageManager()).setSystemFeature("android.software.picture_in_picture", true);
        activity.launchPayload = AppUtils.fromMap(Map.of("mediaItem", "item-1", "playerSettings", settings));
        activity.playerCore = core;
        activity.activityReady = true;
        return activity;
    }

    /**
     * Sets the video size the screen reads and returns the ratio buildPipParams derives from it.
     */
    private static Rational ratio(BasePlayerActivity activity, int width, int height) {
        activity.videoWidth = width;
        activity.videoHeight = height;
        return activity.buildPipParams().getAspectRatio();
    }

    @Test
    public void itOpensOnlyWhenTheBlockedFeaturesLeaveItOutAndKeepsARatioThePlatformTakes() {
        // With no blockedProFeatures list at all the mode stays closed, the same as when the list
        // names pictureInPicture.
        BasePlayerActivity noList = screen(Map.of());
        noList.enterPip();
        assertFalse(noList.isInPictureInPictureMode());
        BasePlayerActivity blocked = screen(Map.of("blockedProFeatures", List.of("danmaku", "pictureInPicture")));
        blocked.enterPip();
        assertFalse(blocked.isInPictureInPictureMode());
        BasePlayerActivity allowed = screen(Map.of("blockedProFeatures", List.of("danmaku"), "autoPictureInPicture", true));
        allowed.enterPip();
        assertTrue(allowed.isInPictureInPictureMode());

        assertEquals(new Rational(1920, 1080), ratio(allowed, 1920, 1080));
        // 400x1000 is 0.4, narrower than the platform's 1:2.39 lower limit (about 0.4184), so it
        // is raised to 0.4185.
        assertEquals(new Rational(4185, 10000), ratio(allowed, 400, 1000));
        // 3000x1000 is 3.0, wider than the platform's 2.39:1 upper limit, so it is cut to 2.39.
        assertEquals(new Rational(23900, 10000), ratio(allowed, 3000, 1000));
        // Playing, so the window may open by itself.
        assertTrue(allowed.buildPipParams().isAutoEnterEnabled());
    }

    @Test
    public void theButtonsRewindToggleAndForwardOnlyWhileInPictureInPicture() throws Exception {
        // From the fixed 60 000 ms these give targets of 55 000 (back 5 s) and 90 000 (forward 30
        // s).
        BasePlayerActivity activity = screen(Map.of("skipBackwardSeconds", 5, "skipForwardSeconds", 30));
        // Actions come in the order rewind, play/pause toggle, forward, which is the order of the
        // expected calls.
        List<RemoteAction> actions = activity.buildPipParams().getActions();
        // The buttons act only while in the mode, so the callback is invoked directly before they
        // are sent.
        activity.onPictureInPictureModeChanged(true, new Configuration());
        for (RemoteAction action : actions) {
            action.getActionIntent().send();
        }
        // The intents are handled on the main looper, so it is drained before the calls are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The toggle pauses because the kernel reports isPlaying true.
        assertEquals(List.of("seekTo 55000", "pause ", "seekTo 90000"), calls);

        activity.onPictureInPictureModeChanged(false, new Configuration());
        actions.get(1).getActionIntent().send();
        shadowOf(Looper.getMainLooper()).idle();
        // After leaving the mode the toggle adds no call, so the count stays at the three from
        // before.
        assertEquals(3, calls.size());
    }
}
