/*
 * Builds an MpvActivity without its lifecycle and gives it a proxy kernel, a plain shutter view
 * and a payload carrying a stream URL. It then composes PlayerOverlay into an OverlayComposeView.
 * The kernel is loaded only after that view is attached to a window, and the shutter is then
 * expected to be hidden after 100 ms of main-looper time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.renvorio.capyplayer.nativeplayer.activity.MpvActivity;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The mpv and mdk screens start playback from their overlay: once it is shown, the screen's
// bootstrap loads what was launched into the kernel (the screen itself starts only EXO), and the
// shutter over the video lifts at the first frame.
@RunWith(RobolectricTestRunner.class)
public class PlayerScreenStartTest {
    @Test
    public void theMpvScreenLoadsTheLaunchedStreamOnceItsOverlayIsShown() {
        // Collects the first argument of each initialize call.
        List<Object> loaded = new ArrayList<>();
        PlaybackController kernel = (PlaybackController) Proxy.newProxyInstance(PlaybackController.class.getClassLoader(),
                new Class<?>[]{PlaybackController.class}, (proxy, method, args) -> {
                    if (method.getName().equals("initialize")) loaded.add(args[0]);
                    // A flow with no replay and no buffer that nothing emits to, so its collectors
                    // just wait.
                    if (method.getName().equals("getEventFlow")) return SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
                    // The fourteenth PlaybackState flag turns true once something has been loaded,
                    // and the shutter check depends on that flip.
                    if (method.getName().equals("getPlaybackState")) return new PlaybackState(false, false, false, false, false, false, null, 0L, false, false, null, 0L, 0L, !loaded.isEmpty(), 0L, 0L, false);
                    Class<?> type = method.getReturnType();
                    // Every other method gets a harmless default: false, 0, or Unit for methods
                    // whose erased return type is Object.
                    return type == Boolean.TYPE ? false : type == Long.TYPE ? 0L : type == Object.class ? Unit.INSTANCE : null;
                });
        BasePlayerActivity screen = Robolectric.buildActivity(MpvActivity.class).get();
        screen.playerCore = kernel;
        screen.shutterView = new View(screen);
        screen.launchPayload = AppUtils.fromMap(Map.of("mediaItem", "item-1", "playbackInfo", Map.of("url", "http://media.lan/v.mkv")));
        OverlayComposeView overlay = new OverlayComposeView(screen);
        overlay.setContent(new ComposableLambda(0, true, new PlayerOverlay(new StringResources(Collections.emptyMap()), screen, null, 2)));
        shadowOf(Looper.getMainLooper()).idle();
        // Setting content without a window composes nothing, so no load happens yet.
        assertEquals(0, loaded.size());

        // Attaching the overlay to a set-up activity's window starts the composition, and the
        // composition runs the load exactly once.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(overlay);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded.size());
        // initialize receives a PreparedEpisode built from the payload's playbackInfo URL.
        assertEquals("http://media.lan/v.mkv", ((PreparedEpisode) loaded.get(0)).url);
        // The black shutter over the video lifts once the kernel has drawn a frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, screen.shutterView.getVisibility());
    }
}
