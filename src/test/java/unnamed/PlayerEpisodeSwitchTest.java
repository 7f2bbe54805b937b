/*
 * Builds a three-episode launch whose Dart handler logs the arguments of reportProgress,
 * prepareProgressThumbnails and matchEpisode and answers resolvePlayback with that episode's own
 * data. Tests press Next and Previous, each press followed by 600 ms of main-looper time, and
 * compare the logged calls field by field through values(). The player is the one PlayerMenusTest
 * owns, so menus.choose works on the same screen. After each test the bridge is detached and the
 * static thumbnail setting reset, so neither leaks into the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvorio.capyplayer.nativeplayer.activity.ExoActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// A three-episode launch on the screen PlayerControlsTest builds, switched to the next episode and
// back to the first: what the screen reports, previews, marks, matches danmaku for and hands back
// follows the episode that plays.
@RunWith(RobolectricTestRunner.class)
public class PlayerEpisodeSwitchTest {
    private final PlayerMenusTest menus = new PlayerMenusTest();
    /**
     * One player shared with menus, so the menu helpers and these checks see the same overlay.
     */
    private final PlayerControlsTest player = menus.player;
    /**
     * The three logs fill in call order, and the assertions compare them as ordered lists.
     */
    private final List<Map<?, ?>> reports = new ArrayList<>();
    private final List<Map<?, ?>> previews = new ArrayList<>();
    private final List<Map<?, ?>> matches = new ArrayList<>();

    @After
    public void detachDart() {
        player.detachDart();
        // thumbnailConfig is static and one test sets it, so it is reset here for the tests that
        // follow.
        NativePlayerLauncher.thumbnailConfig.setValue(null);
    }

    // Dart resolves each episode with its own source, session, intro end (n minutes) and chapter.
    private static Map<String, Object> playback(String id) {
        // Reads the digit after "ep-", so only single-digit ids work: "ep-2" gives n = 2 and an
        // intro end of 120 000 ms, which the skip panel shows as 02:00.
        int n = id.charAt(3) - '0';
        return Map.of("url", "http://127.0.0.1/" + id + ".mkv", "mediaSourceId", "source-" + id, "playSessionId", "session-" + id,
                "skipMarkers", Map.of("introEnd", n * 60_000, "introSource", "server"), "chapters", List.of(Map.of("name", "Chapter of " + id)));
    }

    private BasePlayerActivity screen() {
        return screen(1);
    }

    /**
     * The handler is installed before the screen is built, so the first episode's calls are logged
     * too.
     */
    private BasePlayerActivity screen(int episode) {
        player.dart(call -> {
            Map<?, ?> args = (Map<?, ?>) call.args;
            if (call.method.equals("reportProgress")) reports.add(args);
            if (call.method.equals("prepareProgressThumbnails")) previews.add(args);
            if (call.method.equals("matchEpisode")) matches.add(args);
            // Only resolvePlayback gets real data; every other call gets an empty map.
            return call.method.equals("resolvePlayback") ? playback((String) args.get("mediaItemId")) : Map.of();
        });
        List<Map<String, Object>> episodes = new ArrayList<>();
        // Three episodes, all in season 1, with index numbers 1 to 3.
        for (int i = 1; i <= 3; i++) episodes.add(Map.of("episodeId", "ep-" + i, "title", "Episode " + i, "seasonIndexNumber", 1, "indexNumber", i));
        // A mutable copy, since the episode's playback map is immutable; the launch starts from
        // that episode's URL, source, session, marks and chapter.
        Map<String, Object> launch = new java.util.HashMap<>(playback("ep-" + episode));
        launch.putAll(Map.of("currentEpisodeId", "ep-" + episode, "episodeNumber", episode, "episodeTitle", "Episode " + episode, "episodes", episodes));
        // The screen owns a playback session, which takes its result.
        BasePlayerActivity screen = Robolectric.buildActivity(ExoActivity.class).get();
        screen.playbackSession = new NativePlaybackSession(31L, KernelType.EXO, null, "key", null, "The Show", null, null, null,
                CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()));
        // Giving the session the screen's own token lets getExitContext(screen.sessionOwnerToken)
        // answer for this screen.
        screen.playbackSession.ownerToken = screen.sessionOwnerToken;
        return player.screen(screen, launch);
    }

    private void press(String control) {
        player.control(control).performClick();
        // 600 ms of looper time lets a press and the episode switch it starts finish before the
        // next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Picks the keys' values in the order given, with null for a missing key.
     */
    private static List<Object> values(Map<?, ?> map, String... keys) {
        List<Object> values = new ArrayList<>();
        for (String key : keys) values.add(map.get(key));
        return values;
    }

    @Test
    public void reportsNameTheEpisodeThatPlaysWithItsSeasonAndEpisodeNumber() {
        // The kernel already plays when the overlay begins to listen: its START goes all the same.
        screen();
        // Seeks are no season or episode.
        press("Fast forward");
        press("Fast forward");
        press("Next");
        // Set before Previous so the stop for episode 2 carries 30 000 ms rather than episode 1's
        // position.
        player.position = 30_000L;
        press("Previous");
        List<List<Object>> sent = new ArrayList<>();
        for (Map<?, ?> report : reports) sent.add(values(report, "phase", "mediaItemId", "mediaSourceId", "playSessionId", "seasonNumber", "episodeNumber"));
        // Each switch gives a stop for the episode leaving, then a start for the one arriving,
        // each with its own source, session and numbers.
        assertEquals(List.of(List.of("start", "ep-1", "source-ep-1", "session-ep-1", 1, 1), List.of("stop", "ep-1", "source-ep-1", "session-ep-1", 1, 1),
                List.of("start", "ep-2", "source-ep-2", "session-ep-2", 1, 2), List.of("stop", "ep-2", "source-ep-2", "session-ep-2", 1, 2),
                List.of("start", "ep-1", "source-ep-1", "session-ep-1", 1, 1)), sent);
        // Each STOP is at the position of what played.
        assertEquals(List.of(85_000L, 30_000L), List.of(((Number) reports.get(1).get("positionMs")).longValue(), ((Number) reports.get(3).get("positionMs")).longValue()));
    }

    @Test
    public void aSwitchThatResolvesAfterANewerOneIsDropped() {
        // From episode 2, Next, then Previous before Dart has resolved episode 3: episode 1 plays,
        // and episode 3's late answer changes nothing.
        player.hold = call -> call.method.equals("resolvePlayback") && "ep-3".equals(((Map<?, ?>) call.args).get("mediaItemId"));
        BasePlayerActivity screen = screen(2);
        press("Next");
        press("Previous");
        // The held answer is delivered only after Previous has already started episode 1.
        player.held.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Map<?, ?> last = reports.get(reports.size() - 1);
        // Both the last report and the session's exit context still name episode 1, so the late
        // answer was dropped.
        assertEquals(List.of("start", "ep-1", "ep-1"), List.of(last.get("phase"), last.get("mediaItemId"),
                screen.playbackSession.getExitContext(screen.sessionOwnerToken).episodeId));
    }

    @Test
    public void theSeekPreviewsAreAskedForTheEpisodeThatPlays() {
        // Set before the screen is built so the first episode's previews are asked for as well.
        NativePlayerLauncher.thumbnailConfig.setValue(Map.of("progressThumbnailsEnabled", true));
        screen();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        press("Next");
        press("Previous");
        List<List<Object>> asked = new ArrayList<>();
        for (Map<?, ?> preview : previews) asked.add(values(preview, "mediaItemId", "mediaSourceId", "sessionId", "episodeNumber"));
        // One preview request per episode that comes to play, in order, each with that episode's
        // source and session.
        assertEquals(List.of(List.of("ep-1", "source-ep-1", "session-ep-1", 1), List.of("ep-2", "source-ep-2", "session-ep-2", 2),
                List.of("ep-1", "source-ep-1", "session-ep-1", 1)), asked);
    }

    @Test
    public void theSkipMarksPanelShowsThePlayingEpisodesMarksAndChapters() {
        screen();
        press("Next");
        // Opens the skip-marks panel through the More menu.
        menus.choose("More", "跳过片头/片尾");
        String shown = PlayerControlsTest.shown(player.overlay);
        // Episode 2's intro ends at 2 × 60 000 ms, shown as 02:00 with its source, and nothing of
        // episode 1 shows.
        assertTrue(shown, shown.contains("02:00 · server") && shown.contains("Chapter of ep-2") && !shown.contains("ep-1"));
        press("Previous");
        shown = PlayerControlsTest.shown(player.overlay);
        // Back on episode 1 the panel shows 01:00 and that episode's chapter, not episode 2's.
        assertTrue(shown, shown.contains("01:00 · server") && shown.contains("Chapter of ep-1") && !shown.contains("ep-2"));
    }

    @Test
    public void theResultCarriesTheMediaSourceSessionAndChaptersOfTheEpisodeThatPlays() {
        BasePlayerActivity screen = screen();
        // The media item is the launch's while its episode plays, else the episode that plays.
        assertEquals("item-1", screen.buildResult(ExitReason.USER_BACK).mediaId);
        press("Next");
        // The exit context is read with the screen's token, the one the session was given.
        ExitInfo context = screen.playbackSession.getExitContext(screen.sessionOwnerToken);
        // After Next the result and the session's context all follow episode 2, its chapter
        // included.
        assertEquals(List.of("ep-2", "ep-2", "source-ep-2", "session-ep-2", "Chapter of ep-2"), List.of(screen.buildResult(ExitReason.USER_BACK).mediaId,
                context.episodeId, context.mediaSourceId, context.playSessionId, context.chapters.get(0).title));
        press("Previous");
        // Back on the first episode the result names the launch's item again.
        assertEquals("item-1", screen.buildResult(ExitReason.USER_BACK).mediaId);
    }

    @Test
    public void theDanmakuIsMatchedForTheEpisodeThatPlays() {
        screen();
        press("Next");
        press("Previous");
        List<List<Object>> matched = new ArrayList<>();
        for (Map<?, ?> match : matches) matched.add(values(match, "episodeId", "episodeTitle", "seasonNumber", "episodeNumber"));
        // One match request per episode that comes to play, each with its own title and numbers.
        assertEquals(List.of(List.of("ep-1", "Episode 1", 1, 1), List.of("ep-2", "Episode 2", 1, 2), List.of("ep-1", "Episode 1", 1, 1)), matched);
    }
}
