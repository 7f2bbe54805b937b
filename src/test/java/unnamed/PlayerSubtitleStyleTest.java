/*
 * Tests subtitle styling on a real MpvPlayerCore. The core is opened on a local path and placed
 * behind a proxy that fixes the track list and reports the kernel inactive, passing every other
 * call straight to the core. The dart handler keeps settings in one shared map, so whatever the
 * first launch writes, the second launch reads. The checks read mpv's sub-* properties and compare
 * them with the saved keys.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvorio.capyplayer.nativeplayer.activity.MpvActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The subtitle style the subtitle menu opens: its choices show in mpv's subtitles and are saved.
@RunWith(RobolectricTestRunner.class)
public class PlayerSubtitleStyleTest {
    private final PlayerMenusTest menus = new PlayerMenusTest();
    private final PlayerControlsTest player = menus.player;

    @After
    public void detachDart() {
        player.detachDart();
    }

    // A screen on a set-up mpv that reports one subtitle track, launched with the stored settings.
    private MpvPlayerCore screen(Map<String, Object> stored) throws InterruptedException {
        // A real core, so the properties read back are the ones the choices actually set.
        MpvPlayerCore core = new MpvPlayerCore(RuntimeEnvironment.getApplication());
        // Calls the suspending open from Java by passing runBlocking's continuation.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> core.open(new OpenRequest("/videos/a.mkv", 0L, new PlayerSettings(Map.of())), done));
        TrackInfo tracks = new TrackInfo(List.of(), List.of(new SubtitleTrack(3, "Signs", "en", "ass", true, false, null, "", "")), null);
        BasePlayerActivity screen = Robolectric.buildActivity(MpvActivity.class).get();
        screen.playerCore = (PlaybackController) Proxy.newProxyInstance(PlaybackController.class.getClassLoader(), new Class<?>[]{PlaybackController.class},
                (proxy, method, args) -> {
                    // One ASS track, so the subtitle menu has a track to style.
                    if (method.getName().equals("getTrackInfo")) return tracks;
                    // Not yet playing: the launch loads the kernel with the stored settings.
                    if (method.getName().equals("isActive")) return false;
                    try {
                        // Everything else goes to the real core. The reflection wrapper is
                        // unwrapped so the core's own exception reaches the caller.
                        return method.invoke(core, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
        // The stored map is passed in as playerSettings, so the launch applies it.
        player.screen(screen, Map.of("playerSettings", stored));
        return core;
    }

    /**
     * Opens the style entry of the subtitle menu, then the setting's row, then the choice,
     * draining the looper after each click so the next rows exist.
     */
    private void style(String menu, String choice) {
        menus.choose("Subtitle track", "字幕样式");
        menus.row(menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        menus.row(choice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStyleChoicesShowInTheKernelAndComeBackOnTheNextLaunch() throws InterruptedException {
        // A mutable copy, because writePlayerSettings merges into it. 4.0 is above the largest
        // size offered.
        Map<String, Object> stored = new HashMap<>(Map.of("subtitleScale", 4.0));
        player.dart(call -> {
            if (call.method.equals("readPlayerSettings")) return stored;
            if (call.method.equals("writePlayerSettings")) stored.putAll((Map<String, Object>) call.args);
            return Map.of();
        });
        MpvPlayerCore core = screen(stored);
        // A size beyond the largest shows at the largest.
        assertEquals(2.5, core.mpv.getPropertyDouble("sub-scale"), 0.0);
        style("字幕大小", "1.5x");
        style("字幕颜色", "黄色");
        style("字幕位置", "偏上");
        style("字幕背景", "描边");
        style("字体", "系统默认");
        List<Object> shown = List.of(core.mpv.getPropertyDouble("sub-scale"), core.mpv.getPropertyString("sub-color"),
                core.mpv.getPropertyInt("sub-pos"), core.mpv.getPropertyDouble("sub-border-size"));
        // mpv takes the color with an alpha byte, while the saved color has none. The upper
        // position is 85, and the outline background gives a border size of 3.0.
        assertEquals(List.of(1.5, "#FFFFFF00", 85, 3.0), shown);
        // The system-default font is saved as an empty string.
        assertEquals(List.of(1.5, "#FFFF00", 85, 3.0, ""), List.of(stored.get("subtitleScale"), stored.get("subtitleColor"),
                stored.get("subtitlePosition"), stored.get("subtitleBorderSize"), stored.get("subtitleFont")));

        // A second launch from a copy of the saved map sets the same four properties.
        MpvPlayerCore next = screen(new HashMap<>(stored));
        assertEquals(shown, List.of(next.mpv.getPropertyDouble("sub-scale"), next.mpv.getPropertyString("sub-color"),
                next.mpv.getPropertyInt("sub-pos"), next.mpv.getPropertyDouble("sub-border-size")));
        menus.choose("Subtitle track", "字幕样式");
        menus.row("字幕颜色").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reopened menu marks the saved color as the selected one.
        assertTrue(menus.row("黄色").isSelected());
    }
}
