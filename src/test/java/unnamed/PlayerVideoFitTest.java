/*
 * Builds an ExoActivity through Robolectric without running its lifecycle, then fills in the
 * fields that fitting and orientation read. The kernel and the surface holder are both proxies
 * made by recorder, and they log into one shared calls list, so kernel and holder calls can be
 * checked in a single order. The first test traces surface attachment and the mapping of aspect
 * modes to AspectRatioFrameLayout resize modes. The second checks the requested orientation for
 * each setting, for the video's shape, and for a manual choice.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.media3.ui.AspectRatioFrameLayout;

import com.renvorio.capyplayer.nativeplayer.activity.ExoActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// How the player screen (built behind the integrity check, parts set as onCreate sets them) fits
// the video: the surface it hands the kernel, the aspect modes, and the orientation.
@RunWith(RobolectricTestRunner.class)
public class PlayerVideoFitTest {
    /**
     * Each entry is a method name, plus a space and the first argument when there is one.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Returned by getSurfaceFrame. Swapping it between calls makes the surface's size known or
     * unknown.
     */
    private Rect frame = new Rect();

    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            // is* methods answer false. getSurface answers null and is not logged, which is why
            // attachSurface is recorded with null.
            if (name.startsWith("is") || name.equals("getSurfaceFrame")) return name.equals("getSurfaceFrame") ? frame : Boolean.FALSE;
            // The argument is written in its string form, so a size shows as 1280x720.
            if (!name.equals("getSurface")) calls.add(name + (args == null ? "" : " " + args[0]));
            return null;
        }));
    }

    private BasePlayerActivity screen(String orientation) {
        BasePlayerActivity activity = Robolectric.buildActivity(ExoActivity.class).get();
        SurfaceHolder holder = recorder(SurfaceHolder.class);
        // The view hands out the recording holder in place of its own.
        activity.surfaceView = new SurfaceView(activity) {
            @Override
            public SurfaceHolder getHolder() {
                return holder;
            }
        };
        // A payload holding only a media item.
        activity.launchPayload = AppUtils.fromMap(Map.of("mediaItem", "item-1"));
        activity.playerCore = recorder(PlaybackController.class);
        activity.aspectRatioFrame = new AspectRatioFrameLayout(activity);
        activity.rootContainer = new FrameLayout(activity);
        activity.defaultOrientation = orientation;
        activity.activityReady = true;
        return activity;
    }

    @Test
    public void theSurfaceGetsItsKnownSizeAndTheAspectModesTheirResizeModes() {
        BasePlayerActivity activity = screen("sensorLandscape");
        frame = new Rect(0, 0, 1280, 720);
        // A 1280x720 frame is passed on as setSurfaceSize before attaching. The empty frame on the
        // second call gives only attachSurface.
        activity.onSurfaceReady(activity.surfaceView.getHolder());
        frame = new Rect();
        activity.onSurfaceReady(activity.surfaceView.getHolder());
        assertEquals(List.of("setSurfaceSize 1280x720", "attachSurface null", "attachSurface null"), calls);

        calls.clear();
        // The 1920x800 size is kept, and STRETCH later uses its width in setFixedSize 1920.
        activity.onVideoSizeChanged(1920, 800, null);
        int[] resizeModes = {AspectRatioFrameLayout.RESIZE_MODE_FIT, AspectRatioFrameLayout.RESIZE_MODE_ZOOM,
                AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH,
                AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT};
        // Modes map by ordinal: FIT to FIT, FILL to ZOOM, STRETCH to FILL, FIT_WIDTH to
        // FIXED_WIDTH, FIT_HEIGHT to FIXED_HEIGHT.
        for (AspectMode mode : AspectMode.values()) {
            activity.setAspectMode(mode);
            assertEquals(mode.name(), resizeModes[mode.ordinal()], activity.aspectRatioFrame.getResizeMode());
        }
        // Only STRETCH fixes the buffer; the mode after it gives the buffer back to the layout once.
        assertEquals(List.of("setAspectMode FIT", "setAspectMode FILL", "setAspectMode STRETCH", "setFixedSize 1920",
                "setAspectMode FIT_WIDTH", "setSizeFromLayout", "setAspectMode FIT_HEIGHT"), calls);
    }

    @Test
    public void orientationFollowsTheSettingTheVideoShapeOrTheUsersChoice() {
        String[] settings = {"sensor", "sensorPortrait", "portrait", "landscape", "unknown"};
        // Android's ActivityInfo orientation values: sensor 4, sensorPortrait 7, portrait 1,
        // landscape 0. An unknown setting falls back to sensorLandscape, 6.
        int[] expected = {4, 7, 1, 0, 6};
        for (int i = 0; i < settings.length; i++) {
            BasePlayerActivity activity = screen(settings[i]);
            activity.applyOrientation(true);
            assertEquals(settings[i], expected[i], activity.getRequestedOrientation());
        }

        // "video": a resumed screen turns with the video's shape, its pixel ratio counted in.
        BasePlayerActivity activity = screen("video");
        // Only a resumed screen turns with the video.
        activity.lifecycleRegistry.currentState = LifecycleState.RESUMED;
        // 1080x1920 is taller than wide, giving sensorPortrait, 7.
        activity.onVideoSizeChanged(1080, 1920, null);
        assertEquals(7, activity.getRequestedOrientation());
        // With a pixel ratio of 2.0 the width counts as 2160, wider than 1920, giving
        // sensorLandscape, 6.
        activity.onVideoSizeChanged(1080, 1920, 2.0);
        assertEquals(6, activity.getRequestedOrientation());
        // NaN counts as no ratio, so the shape is portrait again.
        activity.onVideoSizeChanged(1080, 1920, Double.NaN);
        assertEquals(7, activity.getRequestedOrientation());
        // A manual choice, here landscape 0, is applied regardless of the video.
        activity.manualOrientation = 0;
        activity.applyOrientation(false);
        assertEquals(0, activity.getRequestedOrientation());
    }
}
