package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvorio.capyplayer.nativeplayer.activity.ExoActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The media info panel that the settings' media info row opens, on the screen PlayerControlsTest
// builds: the kernel's codec, resolution, bitrate and frame rates, read again each second.
@RunWith(RobolectricTestRunner.class)
public class PlayerMediaInfoTest {
    private final PlayerMenusTest menus = new PlayerMenusTest();
    private final PlayerControlsTest player = menus.player;

    @After
    public void detachDart() {
        player.detachDart();
    }

    private String shownAfter(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return PlayerControlsTest.shown(player.overlay);
    }

    @Test
    public void thePanelShowsTheKernelsFiguresAndFollowsThem() {
        player.screen(Robolectric.buildActivity(ExoActivity.class).get(), Map.of());
        menus.choose("More", "OSD 信息");
        String shown = shownAfter(100);
        for (String figure : new String[]{"EXO", "HEVC", "1920x1080", "23.98 fps", "5.00 Mbps"}) {
            assertTrue(figure + " in " + shown, shown.contains(figure));
        }
        // The kernel's own figures win from the next second; a level that is no number is left out.
        player.diagnostics = Map.of("osdEstimatedFps", "24.01", "bitrate", "7.20 Mbps", "enhancementStatus", "active",
                "enhancementAlgorithm", "fsr", "fsrLevel", "high");
        shown = shownAfter(1_000);
        assertTrue(shown, shown.contains("24.01") && shown.contains("7.20 Mbps") && !shown.contains("5.00 Mbps"));
        assertTrue(shown, shown.contains("通用超分 · active") && !shown.contains("null"));
        player.diagnostics = Map.of("enhancementStatus", "active", "enhancementAlgorithm", "fsr", "fsrLevel", "2");
        assertTrue(shownAfter(1_000).contains("通用超分 · Level 2 · active"));
        player.control("关闭").performClick();
        assertFalse(shownAfter(100).contains("1920x1080"));
    }
}
