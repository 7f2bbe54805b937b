/*
 * Drives the player screen that PlayerControlsTest builds through a fake Dart bridge. player.dart
 * installs a handler that records each MethodCall in asked and answers matchEpisode with the
 * current comments or translateLines with a translation. Each test then steps the Robolectric main
 * looper, directly or through waitFor, until the danmaku views, the engine's layout or the
 * kernel's frames reflect that answer. comments is read at each matchEpisode call, so reassigning
 * it before a reload changes what the next match gets. After every test the bridge is detached.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renvorio.capyplayer.nativeplayer.activity.ExoActivity;
import com.renvorio.capyplayer.nativeplayer.activity.MpvActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import androidx.media3.common.text.Cue;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The danmaku over the video and the AI subtitle translation, on the screen PlayerControlsTest builds.
@RunWith(RobolectricTestRunner.class)
public class PlayerDanmakuTranslationTest {
    private final PlayerControlsTest player = new PlayerControlsTest();
    /**
     * Copy-on-write, so the test can stream over the calls while the bridge handler is still
     * adding to the list.
     */
    private final List<MethodCall> asked = new CopyOnWriteArrayList<>();
    /**
     * Both comments fall at 1 s: the first test expects the mode 1 one to move left and the mode 5
     * one to lose its place once top lines are set to 0.
     */
    private List<Object> comments = List.of(comment(1_000, 1, "scrolls"), comment(1_000, 5, "on top"));

    @After
    public void detachDart() {
        player.detachDart();
    }

    /**
     * The map shape a matchEpisode answer carries per comment, with the same fixed color for all.
     */
    private static Map<String, Object> comment(int timeMs, int mode, String text) {
        return Map.of("timeMs", timeMs, "mode", mode, "color", 0xFFFFFF, "text", text);
    }

    // The screen's frames (and the engine thread's) run until the condition holds.
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of 16 ms of looper time, about 4.8 s of frames. The 5 ms real sleep
        // gives the engine's own thread time to run between rounds.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(5);
        }
        assertTrue("waited", condition.getAsBoolean());
    }

    /**
     * Collects every DanmakuView in the overlay; the list stays empty until comments have been
     * matched and a view added.
     */
    private List<View> danmakuViews() {
        List<View> found = new ArrayList<>();
        PlayerControlsTest.collect(player.overlay, DanmakuView.class, found);
        return found;
    }

    /**
     * Returns the danmaku controller of the first ControlsState among the composer's slots; get()
     * throws if no slot holds one yet.
     */
    private PlayerDanmakuController danmaku() {
        return player.overlay.composer.slots.values().stream().filter(ControlsState.class::isInstance)
                .map(state -> ((ControlsState) state).danmaku).findFirst().get();
    }

    /**
     * Resolves each engine entity to its DanmakuItem and returns the first whose text matches.
     * Throwing instead of returning null means a condition in waitFor that uses it fails at once
     * rather than retrying.
     */
    private static DanmakuItem item(RendererConfig layout, String text) {
        for (Object entity : layout.items) {
            DanmakuItem item = EngineUtils.infoOf((DanmakuEntity) entity).entry;
            if (item.data.text.equals(text)) return item;
        }
        throw new AssertionError(text);
    }

    @Test
    public void commentsMatchedThroughTheBridgeMoveOverTheVideoAndASettingsChangeApplies() throws InterruptedException {
        // Only matchEpisode gets comments; every other call, the settings write included, gets an
        // empty map.
        player.dart(call -> {
            asked.add(call);
            return call.method.equals("matchEpisode") ? Map.of("status", "ok", "items", comments) : Map.of();
        });
        // The fake position sits 500 ms past the comments' 1 000 ms time.
        player.position = 1_500L;
        player.screen(Robolectric.buildActivity(ExoActivity.class).get(), Map.of("seriesId", "series-1", "currentEpisodeId", "ep-2"));
        waitFor(() -> !danmakuViews().isEmpty());
        DanmakuView view = (DanmakuView) danmakuViews().get(0);
        try {
            MethodCall match = asked.stream().filter(call -> call.method.equals("matchEpisode")).findFirst().get();
            Map<?, ?> request = (Map<?, ?>) match.args;
            // The keyword, titles, media type and episode number are not in the launch map above;
            // they come from the screen's other launch data.
            assertEquals(List.of("The Show", "Pilot", "tvshow", "series-1", "ep-2", 2), List.of(request.get("keyword"), request.get("episodeTitle"),
                    request.get("mediaType"), request.get("seriesId"), request.get("episodeId"), request.get("episodeNumber")));
            RendererConfig layout = (RendererConfig) view.getDanmakuPlayer().context.systems.getSystem(RendererConfig.class);
            // The size test comes first so item is looked up only once both entities exist;
            // otherwise its AssertionError would escape waitFor.
            waitFor(() -> layout.items.size() == 2 && item(layout, "scrolls").layout.positioned);
            float before = item(layout, "scrolls").layout.x;
            // Moving the position 1 s on must move the scrolling comment to a smaller x, that is,
            // leftward.
            player.position = 2_500L;
            waitFor(() -> item(layout, "scrolls").layout.x < before);
            assertTrue(item(layout, "on top").layout.positioned);

            // The danmaku panel's change (updateSettings): no top lines; it reaches the engine and Dart.
            DanmakuSettings noTop = DanmakuSettings.copy(DanmakuSettings.DEFAULT, false, 0f, 0f, 0f, 0, 0, 0, 0f, 0f, 0f, false, 0f, false, false, false, 32767 & ~32);
            new CallbackAdapter2(8, danmaku()).invoke(noTop);
            // Only the top comment loses its place while the scrolling one keeps it, so the change
            // cut top lines and nothing else.
            waitFor(() -> !item(layout, "on top").layout.positioned);
            assertTrue(item(layout, "scrolls").layout.positioned);
            // The same settings go back to Dart, where maxTopLines arrives as 0.
            assertTrue(asked.stream().anyMatch(call -> call.method.equals("writeNativeDanmakuSettings") && ((Map<?, ?>) call.args).get("maxTopLines").equals(0)));

            // A new match (another episode's) that finds no comments takes the engine's away.
            comments = List.of();
            // The reload matches again, now against an empty list; errorState turning non-null
            // marks the no-comments outcome.
            danmaku().reload();
            waitFor(() -> danmaku().errorState.getValue() != null);
            // No requests stay pending in the engine once the new match finds no comments.
            assertEquals(List.of(), ((CacheEvictionController) view.getDanmakuPlayer().context.systems.getSystem(CacheEvictionController.class)).pendingRequests);
        } finally {
            // The screen's teardown stops the engine's thread.
            new ActionDispatcher(11).invoke(view);
        }
    }

    @Test
    public void anEpisodeWithNoCommentsShowsNoDanmaku() throws InterruptedException {
        // Every call, matchEpisode included, gets an ok status with no items.
        player.dart(call -> Map.of("status", "ok", "items", List.of()));
        player.screen(Robolectric.buildActivity(ExoActivity.class).get(), Map.of());
        waitFor(() -> danmaku().errorState.getValue() != null);
        assertEquals("该集无弹幕", danmaku().errorState.getValue());
        // With no comments, no DanmakuView is ever added to the overlay.
        assertTrue(danmakuViews().isEmpty());
    }

    // Chooses the open menu's row that shows the text.
    private void clickRow(String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches on contained text, so the filter below keeps only the view
        // whose whole text is equal.
        player.overlay.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.stream().filter(view -> ((TextView) view).getText().toString().equals(text)).findFirst().get();
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSubtitleMenuTurnsAiTranslationOnAndTheTranslatedLineShowsUnderItsLine() throws InterruptedException {
        player.dart(call -> {
            asked.add(call);
            List<?> lines = (List<?>) ((Map<?, ?>) call.args).get("lines");
            // A translateLines call gets one line back, "Bonjour" when the first line sent is
            // "Hello" and "?" otherwise.
            return call.method.equals("translateLines") ? List.of(lines.get(0).equals("Hello") ? "Bonjour" : "?") : Map.of();
        });
        MpvPlayerCore core = new MpvPlayerCore(RuntimeEnvironment.getApplication());
        // open is a suspending call, so runBlocking waits until the core has opened the file
        // before the test goes on.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> core.open(new OpenRequest("/videos/a.mkv", 0L, new PlayerSettings(Map.of())), done));
        // Gives mpv one subtitle line, ending at 5 s, as a JSON list under sub-lines.
        core.mpv.setPropertyString("sub-lines", "[{\"text\":\"Hello\",\"end\":5.0}]");
        // mpv has listed the file's tracks, none here.
        core.updateTrackList(null);
        BasePlayerActivity screen = Robolectric.buildActivity(MpvActivity.class).get();
        // The activity is built but not created; its core is swapped in before the screen is built
        // so the overlay drives this one.
        screen.playerCore = core;
        player.screen(screen, Map.of());
        // The lines the kernel shows.
        List<List<String>> shown = new CopyOnWriteArrayList<>();
        // On the unconfined dispatcher each FrameEvent is handled on the emitting thread as it
        // comes, so shown already holds the newest frame's cue texts when the test's next line
        // runs.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT, (scope, done) -> core.getEventFlow().collect((event, next) -> {
            if (event instanceof FrameEvent) shown.add(((List<?>) ((FrameEvent) event).frame.textCues).stream().map(cue -> ((Cue) cue).text.toString()).collect(Collectors.toList()));
            return Unit.INSTANCE;
        }, done));
        player.control("Subtitle track").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickRow("AI 翻译");
        // The "Hello" line reaches the core as mpv's sub-text property; with translation on, its
        // frame carries the translation as a second cue.
        core.eventProperty("sub-text", "Hello");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Hello", "Bonjour"), shown.get(shown.size() - 1));
        // Only the line on screen is sent, with "en" as the target.
        assertEquals(Map.of("lines", List.of("Hello"), "target", "en"), asked.stream().filter(call -> call.method.equals("translateLines")).findFirst().get().args);

        // Chosen again, translation is off: the line shows alone.
        player.control("Subtitle track").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickRow("AI 翻译");
        // No new sub-text came, yet the last frame lost its translation, so turning translation
        // off emits a frame of its own.
        assertEquals(List.of("Hello"), shown.get(shown.size() - 1));
    }
}
