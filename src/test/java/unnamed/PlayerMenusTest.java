/*
 * Opens the player's menus by tapping labelled controls on the screen PlayerControlsTest composes,
 * then chooses rows by their text. It checks what reached the fake kernel: speed, loaded streams,
 * chosen tracks and aspect mode, plus settings written back through the Dart handler. tap and
 * choose idle the main looper after each click so posted UI updates run before the asserts. row()
 * demands exactly one match, so ambiguous text fails at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.AspectRatioFrameLayout;

import com.renvorio.capyplayer.nativeplayer.activity.MpvActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The menus the player controls open, on the screen PlayerControlsTest builds; the speed and
// aspect ratio buttons are those of the landscape controls.
@RunWith(RobolectricTestRunner.class)
public class PlayerMenusTest {
    /**
     * PlayerMediaInfoTest reaches its player through this field, so both classes drive the same
     * helper.
     */
    final PlayerControlsTest player = new PlayerControlsTest();

    /**
     * Runs after each test so the Dart side attached through player does not carry over.
     */
    @After
    public void detachDart() {
        player.detachDart();
    }

    void tap(String control) {
        player.control(control).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The open menu's row that shows the text.
    View row(String text) {
        // findViewsWithText matches by containment and ignores case, so the exact-text check below
        // is what picks out the row.
        ArrayList<View> found = new ArrayList<>();
        player.overlay.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        ArrayList<View> rows = new ArrayList<>();
        for (View view : found) {
            // Climbs from the matching text view to its nearest clickable ancestor.
            if (!((TextView) view).getText().toString().equals(text)) continue;
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            // The controls' buttons are labelled; the menu's rows are not.
            if (view.isClickable() && view.getContentDescription() == null) rows.add(view);
        }
        // A count of zero means the menu is not open, and two means the text is ambiguous.
        assertEquals(text, 1, rows.size());
        return rows.get(0);
    }

    void choose(String menu, String text) {
        // Opens a menu by its control's label, then clicks the row with the given text and lets
        // posted work run.
        tap(menu);
        row(text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "land")
    public void theSpeedMenuSetsTheKernelsSpeedAndTheLabel() {
        player.screen(Robolectric.buildActivity(MpvActivity.class).get(), Map.of());
        tap("Speed");
        String menu = PlayerControlsTest.shown(player.overlay);
        // The preset speeds are listed, with 1.0x marked selected at launch.
        assertTrue(menu, menu.contains("0.5x") && menu.contains("0.75x") && menu.contains("1.25x") && menu.contains("2.0x"));
        assertTrue(row("1.0x").isSelected());
        row("1.5x").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.5, player.speed, 0.0);
        // The control's text becomes the chosen speed, and the menu closes after the choice.
        assertEquals("1.5x", PlayerControlsTest.shown(player.control("Speed")).trim());
        assertFalse(PlayerControlsTest.shown(player.overlay).contains("0.75x"));
        choose("Speed", "0.75x");
        assertEquals(0.75, player.speed, 0.0);
        assertEquals("0.75x", PlayerControlsTest.shown(player.control("Speed")).trim());
    }

    @Test
    public void theQualityMenuSwitchesTheStreamAtThePosition() {
        // A Dart side that answers every call with an empty map.
        player.dart(call -> Map.of());
        List<Map<String, Object>> qualities = List.of(Map.of("id", "hd", "label", "1080p", "url", "http://127.0.0.1/hd.mkv"),
                Map.of("id", "sd", "label", "720p", "url", "http://127.0.0.1/sd.mkv"));
        player.screen(Robolectric.buildActivity(MpvActivity.class).get(), Map.of("currentEpisodeId", "ep-2", "playbackInfo",
                Map.of("url", "http://127.0.0.1/hd.mkv", "qualityOptions", qualities, "currentQualityId", "hd")));
        // Loads made while launching are counted first, so only the switch is measured.
        int loads = player.loaded.size();
        tap("Quality");
        assertTrue(row("1080p").isSelected());
        row("720p").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(loads + 1, player.loaded.size());
        PreparedEpisode switched = player.loaded.get(loads);
        // The switch loads the 720p url at the current 65 000 ms position with the same episode
        // id.
        assertEquals(List.of("http://127.0.0.1/sd.mkv", 65_000L, "ep-2"), List.of(switched.url, switched.startPositionMs, switched.episodeId));
        // The quality that plays is not loaded again.
        choose("Quality", "720p");
        assertEquals(loads + 1, player.loaded.size());
        choose("Quality", "1080p");
        assertEquals("http://127.0.0.1/hd.mkv", player.loaded.get(loads + 1).url);
    }

    @Test
    public void theTrackMenusSelectTheKernelsTracksAndOffTurnsSubtitlesOff() {
        // The second audio track has no label, so its row shows the language en. The subtitle with
        // neither label nor language shows as #2.
        AudioTrack japanese = new AudioTrack(1, 2, "Japanese", "ja", "aac", true, "");
        AudioTrack english = new AudioTrack(2, 6, "", "en", "eac3", false, "");
        SubtitleTrack signs = new SubtitleTrack(3, "Signs", "en", "ass", true, false, null, "", "");
        SubtitleTrack full = new SubtitleTrack(4, "", "", "srt", false, false, null, "", "");
        player.audioTracks = List.of(japanese, english);
        player.subtitleTracks = List.of(signs, full);
        player.screen(Robolectric.buildActivity(MpvActivity.class).get(), Map.of());
        tap("Audio track");
        assertTrue(row("Japanese").isSelected());
        row("en").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap("Subtitle track");
        assertTrue(row("Signs").isSelected() && !row("关闭").isSelected());
        row("#2").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        choose("Subtitle track", "关闭");
        // Each choice hands the kernel a list of tracks, and the 关闭 row hands it an empty list.
        assertEquals(List.of(List.of(english), List.of(full), List.of()), player.chosen);
        // Once the kernel reports no subtitle, off is the one shown chosen.
        player.subtitleTracks = List.of(new SubtitleTrack(3, "Signs", "en", "ass", false, false, null, "", ""), full);
        // Idling 600 ms gives the screen time to read the kernel's tracks again before the menu is
        // reopened.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        tap("Subtitle track");
        assertTrue(row("关闭").isSelected() && !row("Signs").isSelected());
    }

    @Test
    @Config(qualifiers = "land")
    public void theAspectRatioMenuChangesTheFitAndTheNextLaunchKeepsIt() {
        // Records the arguments of each writePlayerSetting call the screen sends.
        List<Object> written = new ArrayList<>();
        player.dart(call -> {
            if (call.method.equals("writePlayerSetting")) written.add(call.args);
            return null;
        });
        BasePlayerActivity screen = ready();
        player.screen(screen, Map.of());
        // With no saved setting the fit starts as FIT.
        assertEquals(AspectMode.FIT, screen.scaleMode);
        choose("Aspect ratio", "Fill");
        assertEquals(AspectMode.FILL, screen.scaleMode);
        choose("Aspect ratio", "Fit width");
        assertEquals(AspectMode.FIT_WIDTH, screen.scaleMode);
        assertTrue(player.calls.contains("setAspectMode"));
        // Each choice is saved under the aspectRatio key with its camel-case name.
        assertEquals(List.of(Map.of("key", "aspectRatio", "value", "fill"), Map.of("key", "aspectRatio", "value", "fitWidth")), written);

        // The next launch starts with the saved fit; a name the player doesn't know leaves it at fit.
        screen = ready();
        player.screen(screen, Map.of("playerSettings", Map.of("aspectRatio", "fitWidth")));
        assertEquals(AspectMode.FIT_WIDTH, screen.scaleMode);
        tap("Aspect ratio");
        assertTrue(row("Fit width").isSelected());
        screen = ready();
        player.screen(screen, Map.of("playerSettings", Map.of("aspectRatio", "zoom200")));
        // A saved name the player does not know falls back to FIT.
        assertEquals(AspectMode.FIT, screen.scaleMode);
    }

    /**
     * An MpvActivity that is built but not started, then marked ready and given its own
     * AspectRatioFrameLayout before player.screen composes it.
     */
    private BasePlayerActivity ready() {
        BasePlayerActivity screen = Robolectric.buildActivity(MpvActivity.class).get();
        screen.activityReady = true;
        screen.aspectRatioFrame = new AspectRatioFrameLayout(screen);
        return screen;
    }
}
