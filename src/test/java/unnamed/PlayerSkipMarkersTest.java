/*
 * Launches an ExoActivity on the shared fixture with two episodes and skip marks. The dart handler
 * answers each call with a URL that names the requested episode. play() moves the fixture's
 * position and lets 600 ms of main-looper time pass so the screen can react. The tests then read
 * the position the screen seeked to or the URL it loaded next. skipConfig is static, so @After
 * clears it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvorio.capyplayer.nativeplayer.activity.ExoActivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The episode's skip marks on the screen PlayerControlsTest builds: with auto skip on, playback
// inside the intro moves to its end and the credits go on to the next episode.
@RunWith(RobolectricTestRunner.class)
public class PlayerSkipMarkersTest {
    private final PlayerMenusTest menus = new PlayerMenusTest();
    private final PlayerControlsTest player = menus.player;

    @After
    public void detachDart() {
        player.detachDart();
        // Static skip settings would otherwise leak into the next test.
        NativePlayerLauncher.skipConfig.setValue(null);
    }

    private void play(long positionMs) {
        player.position = positionMs;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private void screen(Map<String, Object> markers) {
        // The returned URL embeds mediaItemId, so a loaded URL shows which episode was requested.
        player.dart(call -> Map.of("url", "http://127.0.0.1/" + ((Map<?, ?>) call.args).get("mediaItemId") + ".mkv"));
        List<Map<String, Object>> episodes = List.of(Map.of("episodeId", "ep-1", "title", "Episode 1", "seasonIndexNumber", 1, "indexNumber", 1),
                Map.of("episodeId", "ep-2", "title", "Episode 2", "seasonIndexNumber", 1, "indexNumber", 2));
        player.screen(Robolectric.buildActivity(ExoActivity.class).get(), Map.of("currentEpisodeId", "ep-1", "episodes", episodes, "skipMarkers", markers));
    }

    @Test
    public void theIntroIsSkippedToItsEndAndTheCreditsPlayTheNextEpisode() {
        // Mode 1 only shows a button: nothing is skipped.
        NativePlayerLauncher.skipConfig.setValue(Map.of("mode", 1, "source", "user"));
        // Intro from 30 s to 90 s, credits from 560 s, in a 10-minute video.
        screen(Map.of("introStart", 30_000, "introEnd", 90_000, "creditsStart", 560_000));
        play(65_000L);
        assertEquals(65_000L, player.position);
        NativePlayerLauncher.skipConfig.setValue(Map.of("mode", 2, "source", "user"));
        // With mode 2 the same 65 s, inside the intro, jumps to the intro's end at 90 s.
        play(65_000L);
        assertEquals(90_000L, player.position);
        // Once an episode: seeking back into the intro stays there.
        play(40_000L);
        assertEquals(40_000L, player.position);
        // Load count before the credits, so only the load caused by reaching 570 s is checked.
        int loads = player.loaded.size();
        play(570_000L);
        // 570 s is past the 560 s credits mark, which loads episode 2.
        assertEquals(loads + 1, player.loaded.size());
        assertEquals("http://127.0.0.1/ep-2.mkv", player.loaded.get(loads).url);
    }

    // The skip panel's row that shows the text, clicked at the position.
    private void markAt(long positionMs, String row) {
        player.position = positionMs;
        menus.choose("More", "跳过片头/片尾");
        menus.row(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMarksSetInThePanelAreSkipped() {
        NativePlayerLauncher.skipConfig.setValue(Map.of("mode", 2, "source", "user"));
        screen(Map.of());
        // The row clicked at 95 s makes 95 s where the intro skip lands, as the later jump from 50
        // s to 95 s shows.
        markAt(95_000L, "标记片头");
        markAt(500_000L, "标记片尾");
        menus.choose("More", "跳过片头/片尾");
        String shown = PlayerControlsTest.shown(player.overlay);
        // 95 s shows as 01:35 and 500 s as 08:20, each with its source, and the marking row is
        // gone once a mark is set.
        assertTrue(shown, shown.contains("01:35 · user") && shown.contains("08:20 · user") && !shown.contains("标记片头"));
        play(50_000L);
        assertEquals(95_000L, player.position);
        int loads = player.loaded.size();
        play(520_000L);
        assertEquals("http://127.0.0.1/ep-2.mkv", player.loaded.get(loads).url);
    }
}
