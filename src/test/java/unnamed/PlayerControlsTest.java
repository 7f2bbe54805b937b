/*
 * Drives the composed player overlay through its visible controls and checks the effects on a
 * proxy PlaybackController and on a fake Dart channel. The proxy reads and writes the test's
 * mutable fields (playing, position, tracks, events), so a test can change what the kernel reports
 * and inspect what the overlay asked of it. dart() installs a fake messenger on the static
 * NativePlayerLauncher.current, which answers each channel call with a lambda. Tests install it
 * before screen() whenever the overlay will call Dart. screen() composes PlayerOverlay into a
 * fresh OverlayComposeView attached to a throwaway Activity. Helpers then find views by content
 * description (control), exact text (tap) or contained text (tile), and flatten all shown text
 * (shown).
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvorio.capyplayer.nativeplayer.activity.ExoActivity;
import com.renvorio.capyplayer.nativeplayer.activity.MdkActivity;
import com.renvorio.capyplayer.nativeplayer.activity.MpvActivity;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The player screen's controls, composed as BasePlayerActivity composes its overlay, on a screen
// built behind the integrity check with a launch as the native_player channel sends it.
@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {
    /**
     * Only cases that break out of the proxy's switch, or match no case at all, reach calls.add;
     * cases that return early, such as isPlaying or getPosition, are never logged.
     */
    final List<String> calls = new ArrayList<>();
    /**
     * Each PreparedEpisode passed to initialize, in order; the last entry is what the kernel was
     * last told to play.
     */
    final List<PreparedEpisode> loaded = new ArrayList<>();
    /**
     * External subtitles handed to showExternalSubtitle; the subtitle tests compare this list
     * against the ExternalSubtitle they expect.
     */
    private final List<ExternalSubtitle> subtitles = new ArrayList<>();
    /**
     * Flipped to false by pause and back to true by prepare, so the play/pause control's label
     * follows it.
     */
    boolean playing = true;
    /**
     * No replay and a 4-slot buffer with DROP_OLDEST, so tryEmit never fails. Per SharedFlow's
     * rules, a value emitted while nothing collects is simply dropped.
     */
    final MutableSharedFlow<Object> events = SharedFlowKt.MutableSharedFlow(0, 4, BufferOverflow.DROP_OLDEST);
    /**
     * 65 000 ms shows as 01:05. The skip and switch tests start from this value.
     */
    long position = 65_000L;
    PlaybackState playback = new PlaybackState();
    double speed = 1.0;
    List<AudioTrack> audioTracks = Collections.emptyList();
    List<SubtitleTrack> subtitleTracks = Collections.emptyList();
    /**
     * Track lists the overlay passes to setActiveAudioTracks or setActiveSubtitleTracks, one entry
     * per call.
     */
    final List<List<?>> chosen = new ArrayList<>();
    Map<String, Object> diagnostics = Collections.emptyMap();
    /**
     * The overlay's kernel. Getters read the fields above, and the setters and commands among the
     * cases write them.
     */
    private final PlaybackController kernel = (PlaybackController) Proxy.newProxyInstance(PlaybackController.class.getClassLoader(),
            new Class<?>[]{PlaybackController.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "isPlaying": return playing;
                    case "getDuration": return 600_000L;
                    case "getPosition": return position;
                    case "getBufferedPosition": return position + 10_000L;
                    // The fixed video track is HEVC, 1920×1080 at 23.976 fps and 5 000 000 bps.
                    // The first test expects it shown as 1080p, HEVC, 5.0 Mbps and 24 fps.
                    case "getTrackInfo": return new TrackInfo(audioTracks, subtitleTracks, new VideoTrackInfo("hevc", 1920, 1080, 23.976, 5_000_000, "", "", "", null));
                    // Subtitles count as disabled when no track is selected, which includes the
                    // empty default list.
                    case "isSubtitleDisabled": return subtitleTracks.stream().noneMatch(track -> track.selected);
                    case "setActiveAudioTracks": case "setActiveSubtitleTracks": chosen.add((List<?>) args[0]); break;
                    case "getPlaybackState": return playback;
                    case "getEventFlow": return events;
                    case "diagnostics": return diagnostics;
                    case "getPlayerType": return KernelType.EXO;
                    case "isActive": return true;
                    case "createVideoView": return null;
                    case "pause": playing = false; break;
                    case "prepare": playing = true; break;
                    case "seekTo": position = (Long) args[0]; break;
                    case "setSpeed": speed = (Double) args[0]; break;
                    case "initialize": loaded.add((PreparedEpisode) args[0]); break;
                    case "showExternalSubtitle": subtitles.add((ExternalSubtitle) args[0]); break;
                    case "hashCode": return 0;
                    case "equals": return proxy == args[0];
                }
                calls.add(method.getName());
                // Boolean methods that fall through read false; everything else gets
                // Unit.INSTANCE, a non-null value for Kotlin Unit and other reference returns.
                return method.getReturnType() == Boolean.TYPE ? false : Unit.INSTANCE;
            });
    /**
     * Replaced by every screen() call; the helpers below always search the overlay composed last.
     */
    OverlayComposeView overlay;

    private BasePlayerActivity screen(Map<String, Object> settings) {
        // Gives a new ExoActivity a launch that differs from the base one only in its
        // playerSettings.
        return screen(Robolectric.buildActivity(ExoActivity.class).get(), Map.of("playerSettings", settings));
    }

    BasePlayerActivity screen(BasePlayerActivity screen, Map<String, Object> extra) {
        // The base launch gives season 1, episode 2 and a server name, which the first test
        // expects as "S1E2 · Pilot" and "· Home server".
        Map<String, Object> launch = new HashMap<>(Map.of("mediaItem", "item-1", "mediaTitle", "The Show", "episodeTitle", "Pilot",
                "seasonNumber", 1, "episodeNumber", 2, "resourceName", "Home server", "playbackInfo", Map.of("url", "http://127.0.0.1/v.mkv")));
        // Keys in extra override the base launch's keys.
        launch.putAll(extra);
        // The proxy kernel is only installed when the screen has no core yet, so a caller-provided
        // MpvPlayerCore survives.
        if (screen.playerCore == null) screen.playerCore = kernel;
        screen.launchPayload = AppUtils.fromMap(launch);
        overlay = new OverlayComposeView(screen);
        overlay.setContent(new ComposableLambda(221979474, true, new PlayerOverlay(new StringResources(Collections.emptyMap()), screen, null, 2)));
        // The overlay only composes and lays out once it is attached to a window, so it becomes
        // the content of a separately set-up Activity.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(overlay);
        // Idling the main looper runs the composition that was scheduled, so views exist before
        // the test looks for them.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    // Dart's side of the native_player channel: each call is answered as given.
    // Calls that Dart answers only when the test runs their reply from held.
    java.util.function.Predicate<MethodCall> hold = call -> false;
    final List<Runnable> held = new ArrayList<>();

    /**
     * Puts a fresh NativePlayerLauncher in the static current slot, with a channel whose messenger
     * decodes each outgoing envelope into a MethodCall. The reply encodes answer's value as a
     * success envelope. setMessageHandler does nothing, so the native side never receives calls
     * from this fake Dart.
     */
    void dart(java.util.function.Function<MethodCall, Object> answer) {
        NativePlayerLauncher.current = new NativePlayerLauncher(new PlayerFragment());
        NativePlayerLauncher.current.channel = new BridgeChannel(new BinaryMessenger() {
            @Override
            public void send(String channel, ByteBuffer message, ByteReplyHandler callback) {
                MethodCall call = StructuredCodec.INSTANCE.decodeEnvelope(message);
                Runnable reply = () -> callback.reply(StructuredCodec.INSTANCE.encodeSuccess(answer.apply(call)));
                if (hold.test(call)) held.add(reply);
                else reply.run();
            }

            @Override
            public void setMessageHandler(String channel, MessageHandler handler) {
            }
        }, "com.example.capyplayer/native_player");
    }

    @After
    public void detachDart() {
        // current is static, so it is cleared after each test to keep one test's fake Dart away
        // from the next.
        NativePlayerLauncher.current = null;
    }

    /**
     * Concatenates all TextView texts depth-first, with a space after each child. The regex then
     * drops spaces between a digit and a following digit or colon, and after a colon. For example,
     * the pieces "01", ":" and "05" first become "01 : 05 " and then "01:05 ".
     */
    static String shown(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(shown(((ViewGroup) view).getChildAt(i))).append(' ');
        }
        return text.toString().replaceAll("(?<=\\d) (?=[\\d:])|(?<=:) ", "");
    }

    private List<View> controls(String description) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text contained in the description, ignoring case, so more than
        // one view can match.
        overlay.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found;
    }

    View control(String description) {
        // Fails, naming the description, unless exactly one view carries it.
        assertEquals(description, 1, controls(description).size());
        return controls(description).get(0);
    }

    // Taps the clickable row around the nth text shown as given.
    private void tap(String text, int nth) {
        ArrayList<View> found = new ArrayList<>();
        overlay.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !((TextView) view).getText().toString().equals(text));
        View row = found.get(nth);
        // The climb starts at the parent, so the text view itself is never clicked; it stops at
        // the first clickable ancestor.
        do row = (View) row.getParent(); while (!row.isClickable());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theControlsShowTitlePositionDurationAndStreamInfo() {
        screen(Map.of());
        String text = shown(overlay);
        assertTrue(text, text.contains("The Show"));
        assertTrue(text, text.contains("S1E2 · Pilot"));
        assertTrue(text, text.contains("01:05") && text.contains("10:00"));
        assertTrue(text, text.contains("1080p   HEVC   5.0 Mbps   24 fps"));
        assertTrue(text, text.contains("· Home server"));
        // The position follows the kernel.
        position = 125_000L;
        // After 600 ms of main-looper time, the overlay has read the kernel's position again: 125
        // 000 ms shows as 02:05.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertTrue(shown(overlay), shown(overlay).contains("02:05"));
    }

    @Test
    public void playPauseTogglesTheKernelAndTheControl() {
        screen(Map.of());
        // While playing is true the toggle is labelled Pause. Clicking it calls pause, which sets
        // playing false and relabels the toggle Play.
        control("Pause").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.contains("pause") && !playing);
        control("Play").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(playing);
        control("Pause");
    }

    @Test
    public void theSeekBarRewindAndFastForwardMoveTheKernelsPosition() {
        // With 5 s back and 30 s forward, 65 000 ms goes to 60 000 ms and then to 90 000 ms.
        screen(Map.of("skipBackwardSeconds", 5, "skipForwardSeconds", 30));
        control("Rewind").performClick();
        assertEquals(60_000L, position);
        control("Fast forward").performClick();
        assertEquals(90_000L, position);
        View bar = control("Seek bar");
        // Laying the bar out 1000 px wide makes x map to a fraction of the duration; x = 500 on
        // release is half of 600 000 ms, which is 300 000 ms.
        bar.layout(0, 0, 1000, 20);
        bar.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 250.0F, 10.0F, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0L, 10L, MotionEvent.ACTION_MOVE, 500.0F, 10.0F, 0));
        // Dragging alone does not move the kernel; only the release seeks.
        assertEquals(90_000L, position);
        bar.dispatchTouchEvent(MotionEvent.obtain(0L, 20L, MotionEvent.ACTION_UP, 500.0F, 10.0F, 0));
        assertEquals(300_000L, position);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(overlay), shown(overlay).contains("05:00"));
    }

    @Test
    public void aDragOnTheSeekBarShowsThePreviewFrameForItsPlace() throws Exception {
        // Dart's thumbnails: one sprite frame a file, each for five minutes of the ten.
        java.io.File dir = java.nio.file.Files.createTempDirectory("frames").toFile();
        for (int i = 0; i < 2; i++) {
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(160 * (i + 1), 90 * (i + 1), java.awt.image.BufferedImage.TYPE_INT_RGB),
                    "png", new java.io.File(dir, i + ".png"));
        }
        List<Object> asked = new ArrayList<>();
        dart(call -> {
            if (call.method.equals("prepareProgressThumbnails")) return Map.of("available", true);
            if (!call.method.equals("getProgressThumbnail")) return Map.of();
            long at = ((Number) ((Map<?, ?>) call.args).get("positionMs")).longValue();
            asked.add(at);
            // Each frame covers 300 000 ms. A request at 150 000 ms gives frame 0 with the window
            // 0–300 000; one at 420 000 ms gives frame 1 with the window 300 000–600 000.
            long frame = at / 300_000L;
            return Map.of("path", new java.io.File(dir, frame + ".png").getPath(), "startMs", frame * 300_000L, "endMs", (frame + 1) * 300_000L);
        });
        // thumbnailConfig is static, so it is reset to null at the end of the test.
        NativePlayerLauncher.thumbnailConfig.setValue(Map.of("progressThumbnailsEnabled", true));
        screen(Map.of());
        View bar = control("Seek bar");
        bar.layout(0, 0, 1000, 20);
        // x = 250 of 1000 is 150 000 ms, which falls in frame 0, so the preview is 160 px wide.
        bar.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 250.0F, 10.0F, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(160, previewWidth());
        // Within the shown frame's window nothing is asked; past it, the next frame comes.
        bar.layout(0, 0, 1000, 20);
        // x = 280 is 168 000 ms, still inside frame 0's window, so no request is made. x = 700 is
        // 420 000 ms, which is past the window, so frame 1 (320 px) is fetched.
        bar.dispatchTouchEvent(MotionEvent.obtain(0L, 10L, MotionEvent.ACTION_MOVE, 280.0F, 10.0F, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0L, 20L, MotionEvent.ACTION_MOVE, 700.0F, 10.0F, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(320, previewWidth());
        // Only two requests reached Dart, which shows that the move to 168 000 ms reused the frame
        // already shown.
        assertEquals(List.of(150_000L, 420_000L), asked);
        bar.layout(0, 0, 1000, 20);
        bar.dispatchTouchEvent(MotionEvent.obtain(0L, 30L, MotionEvent.ACTION_UP, 700.0F, 10.0F, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // After the release no view carries the preview description.
        assertEquals(0, controls("Seek preview").size());
        NativePlayerLauncher.thumbnailConfig.setValue(null);
    }

    private int previewWidth() {
        // Reads the width of the bitmap shown in the single Seek preview view.
        return ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) control("Seek preview")).getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void lockHidesTheControlsRotateTurnsTheScreenAndBackFinishesWithTheResult() {
        BasePlayerActivity screen = screen(Map.of());
        // The controls follow the gesture layer.
        View controls = overlay.getChildAt(1);
        control("Lock screen").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Locking fades the controls to alpha 0, and unlocking restores alpha 1.
        assertEquals(0.0F, controls.getAlpha(), 0.0F);
        control("Unlock").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.0F, controls.getAlpha(), 0.0F);

        // The screen starts in its default landscape, as onCreate applies it.
        screen.lifecycleRegistry.currentState = LifecycleState.RESUMED;
        screen.applyOrientation(true);
        // Each press of Rotate switches between sensor portrait and sensor landscape, starting
        // from the landscape set by applyOrientation(true).
        control("Rotate screen").performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, screen.getRequestedOrientation());
        control("Rotate screen").performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, screen.getRequestedOrientation());

        // A session owned by this screen, with activityReady set, is what lets the Back control
        // finish the screen with a result.
        NativePlaybackSession session = new NativePlaybackSession(31L, KernelType.EXO, kernel, "key", null, "The Show", null, null, null,
                CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()));
        session.ownerToken = screen.sessionOwnerToken;
        screen.sessionId = 31L;
        screen.playbackSession = session;
        screen.activityReady = true;
        control("Back").performClick();
        assertTrue(screen.isFinishing());
        Map<String, Object> result = ExitResult.parsePlayerResult(shadowOf(screen).getResultIntent()).toChannelValue();
        assertEquals(List.of("item-1", "USER_BACK"), List.of(result.get("mediaId"), result.get("reason")));
    }

    private static Map<String, Object> episode(String id, String season, int seasonNumber, int number, String image) {
        // An episode map gets imageUrl only when an image is given, so a null image leaves the key
        // out entirely.
        Map<String, Object> episode = new HashMap<>(Map.of("episodeId", id, "title", "Episode " + id, "seasonId", season,
                "seasonIndexNumber", seasonNumber, "indexNumber", number));
        if (image != null) episode.put("imageUrl", image);
        return episode;
    }

    /**
     * Adds, depth-first, every view of the given type, including the starting view itself.
     */
    static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    private View tile(String text) {
        // Expects exactly one TextView containing the text and returns its parent, which the tests
        // click.
        ArrayList<View> found = new ArrayList<>();
        overlay.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return (View) found.get(0).getParent();
    }

    @Test
    public void theEpisodeSheetListsSeasonsAndEpisodesWithThumbnailsAndATapPlaysThatEpisode() throws InterruptedException {
        List<Object> seasons = new ArrayList<>(List.of(episode("ep-1", "season-1", 1, 1, "http://127.0.0.1/1.jpg"),
                episode("ep-2", "season-1", 1, 2, "http://127.0.0.1/2.jpg"), episode("ep-3", "season-2", 2, 1, "http://127.0.0.1/3.jpg"),
                episode("ep-4", "season-2", 2, 2, null)));
        // loadEpisodes is answered with the seasons list itself, so clearing that list later makes
        // the next load return no episodes. Any other call gets a URL built from its mediaItemId.
        dart(call -> call.method.equals("loadEpisodes") ? seasons
                : Map.of("url", "http://127.0.0.1/" + ((Map<?, ?>) call.args).get("mediaItemId") + ".mkv"));
        screen(Robolectric.buildActivity(ExoActivity.class).get(), Map.of("seriesId", "series-1", "currentSeasonId", "season-1",
                "resourceId", "server-a", "currentEpisodeId", "ep-2", "imageHeaders", Map.of("X-Token", "t")));
        control("Episode list").performClick();
        // The list Dart gives is parsed off the main thread.
        for (int i = 0; i < 200 && !shown(overlay).contains("Episode ep-1"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Season 1, the current episode's, shows first, with its thumbnails and the header to fetch them with.
        String text = shown(overlay);
        assertTrue(text, text.contains("\u7b2c 1 \u5b63") && text.contains("\u7b2c 2 \u5b63") && text.contains("Episode ep-1") && !text.contains("Episode ep-3"));
        List<View> images = new ArrayList<>();
        collect(overlay, android.widget.ImageView.class, images);
        // Each thumbnail ImageView is tagged with an ImageRequest: data is the episode's imageUrl,
        // and headers are the launch's imageHeaders.
        assertEquals(List.of("http://127.0.0.1/1.jpg", "http://127.0.0.1/2.jpg"), List.of(((ImageRequest) images.get(0).getTag()).data,
                ((ImageRequest) images.get(1).getTag()).data));
        assertEquals(Map.of("X-Token", "t"), ((ImageRequest) images.get(0).getTag()).headers);

        // Clicking the second season's tab swaps the list to ep-3 and ep-4.
        tile("\u7b2c 2 \u5b63").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        text = shown(overlay);
        assertTrue(text, text.contains("Episode ep-3") && text.contains("Episode ep-4") && !text.contains("Episode ep-1"));
        // An episode with no thumbnail shows its number instead.
        images.clear();
        collect(overlay, android.widget.ImageView.class, images);
        // ep-4 has no imageUrl, so the only image left is ep-3's.
        assertEquals(1, images.size());

        tile("Episode ep-4").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/ep-4.mkv", loaded.get(loaded.size() - 1).url);
        assertTrue(shown(overlay), shown(overlay).contains("S2E2 · Episode ep-4") && !shown(overlay).contains("\u7b2c 1 \u5b63"));

        // A series whose source lists no episodes: the sheet says so.
        seasons.clear();
        // A new screen keeps the same fake Dart. With seasons now empty, the sheet shows its
        // empty-state text.
        screen(Robolectric.buildActivity(ExoActivity.class).get(), Map.of("seriesId", "series-2", "currentEpisodeId", "ep-9"));
        control("Episode list").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(overlay), shown(overlay).contains("\u6682\u65e0\u5267\u96c6"));
    }

    @Test
    public void theCrossServerButtonListsTheItemsVersionsAndAChoicePlaysItAtTheCurrentPosition() {
        // Entry two has no id and is not listed. item-a2 is labelled by its title and item-b by
        // its versionKey.
        List<Object> versions = new ArrayList<>(List.of(Map.of("id", "item-a2", "serverName", "server-a", "mediaId", "source-a2", "title", "Episode 1 (4K)"),
                Map.of("serverName", "server-c"), Map.of("id", "item-b", "serverName", "server-b", "mediaId", "source-b", "versionKey", "1080p")));
        List<Object> asked = new ArrayList<>();
        dart(call -> {
            // asked holds the arguments of every call except matchEpisode. Index 0 is the start
            // report, so index 1 is the request for versions.
            if (!call.method.equals("matchEpisode")) asked.add(call.args);
            return call.method.equals("getCrossServerVersions") ? versions : Map.of("url", "http://127.0.0.1/" + ((Map<?, ?>) call.args).get("mediaItemId") + ".mkv",
                    "mediaSourceId", "source-b", "playSessionId", "session-b");
        });
        BasePlayerActivity screen = Robolectric.buildActivity(ExoActivity.class).get();
        // The session is set before screen() so its owner token already matches the screen when
        // the overlay composes.
        screen.playbackSession = new NativePlaybackSession(31L, KernelType.EXO, kernel, "key", null, "The Show", null, null, null,
                CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()));
        screen.playbackSession.ownerToken = screen.sessionOwnerToken;
        screen(screen, Map.of("crossServerEligible", true, "resourceId", "server-a", "mediaSourceId", "source-a", "playSessionId", "session-a"));
        control("Cross-server versions").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the START of what plays, Dart is asked for the item's versions.
        assertEquals(Map.of("mediaItemId", "item-1", "resourceId", "server-a", "snapshot", false), asked.get(1));
        String text = shown(overlay);
        assertTrue(text, text.contains("server-a \u00b7 Episode 1 (4K)") && text.contains("server-b \u00b7 1080p") && !text.contains("server-c"));
        tile("server-b \u00b7 1080p").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PreparedEpisode played = loaded.get(loaded.size() - 1);
        // The chosen version starts at the kernel's current 65 000 ms, not from zero.
        assertEquals(List.of("http://127.0.0.1/item-b.mkv", 65_000L), List.of(played.url, played.startPositionMs));
        assertFalse(shown(overlay).contains("server-a \u00b7"));
        // The progress report and the result name the version's media source and play session.
        Map<?, ?> report = (Map<?, ?>) asked.get(asked.size() - 1);
        // getExitContext takes the owner token; the result it builds must carry the same source-b
        // and session-b values as the last progress report.
        ExitInfo result = screen.playbackSession.getExitContext(screen.sessionOwnerToken);
        assertEquals(List.of("start", "item-b", "source-b", "session-b", "source-b", "session-b"), java.util.Arrays.asList(report.get("phase"), report.get("mediaItemId"),
                report.get("mediaSourceId"), report.get("playSessionId"), result.mediaSourceId, result.playSessionId));

        // No version elsewhere: the sheet says so, and its close button closes it.
        versions.clear();
        // versions is the list the fake Dart answers with, so clearing it makes the next request
        // return nothing.
        control("Cross-server versions").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(overlay), shown(overlay).contains("\u6682\u65e0\u5176\u4ed6\u7248\u672c"));
        control("\u5173\u95ed").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(overlay).contains("\u6682\u65e0\u5176\u4ed6\u7248\u672c"));
    }

    @Test
    public void addSubtitleOpensTheDocumentPickerAndThePickedFileBecomesTheKernelsExternalSubtitle() {
        BasePlayerActivity screen = screen(Map.of());
        // Opens the subtitle menu, then clicks the first clickable row around the text for adding
        // a local file.
        Runnable add = () -> {
            control("Subtitle track").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View row = tile("\u6dfb\u52a0\u672c\u5730\u5b57\u5e55");
            while (!row.isClickable()) row = (View) row.getParent();
            row.performClick();
        };
        add.run();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(List.of(Intent.ACTION_OPEN_DOCUMENT, Set.of(Intent.CATEGORY_OPENABLE), "*/*"), List.of(picker.getAction(), picker.getCategories(), picker.getType()));
        // The picked URI's last segment decodes to subs/Pilot.ass. The expected subtitle uses the
        // URI string's hashCode as id, "ass" as format, an empty language and Pilot.ass as its
        // name.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://docs/document/subs%2FPilot.ass")));
        assertEquals(List.of(new ExternalSubtitle("content://docs/document/subs%2FPilot.ass".hashCode(), "content://docs/document/subs%2FPilot.ass", "ass", "",
                "Pilot.ass", true)), subtitles);

        // A cancelled pick changes nothing.
        add.run();
        // A cancelled result carries no data, and the subtitle list stays at one entry.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, subtitles.size());
    }

    @Test
    public void anOnlineSubtitleSearchListsTheEpisodesSubtitlesAndAChoiceBecomesTheKernelsExternalSubtitle() {
        List<Object> found = new ArrayList<>(List.of(Map.of("id", 900, "name", "Pilot.en", "url", "http://127.0.0.1/900.srt", "format", "srt", "language", "eng"),
                Map.of("id", 901, "name", "no url"), Map.of("id", 902, "name", "Pilot.ja", "url", "http://127.0.0.1/902.ass", "language", "jpn")));
        List<Object> asked = new ArrayList<>();
        dart(call -> {
            // Calls other than the subtitle search are answered with null.
            if (!call.method.equals("getOnlineSubtitles")) return null;
            asked.add(call.args);
            return found;
        });
        screen(Robolectric.buildActivity(ExoActivity.class).get(), Map.of("currentEpisodeId", "ep-2", "seriesId", "series-1", "resourceId", "server-a"));
        Runnable search = () -> {
            control("Subtitle track").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View row = tile("\u641c\u7d22\u5728\u7ebf\u5b57\u5e55");
            while (!row.isClickable()) row = (View) row.getParent();
            row.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        };
        search.run();
        // The search arguments carry season 1 and episode 2, taken from the base launch, alongside
        // the ids given in extra.
        assertEquals(Map.of("episodeId", "ep-2", "sourceId", "server-a", "seriesId", "series-1", "seasonNumber", 1, "episodeNumber", 2), asked.get(0));
        String text = shown(overlay);
        assertTrue(text, text.contains("Pilot.en \u00b7 eng \u00b7 SRT") && text.contains("Pilot.ja \u00b7 jpn") && !text.contains("no url"));
        tile("Pilot.ja \u00b7 jpn").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The choice keeps its id 902, url, language and name; the sheet then closes.
        assertEquals(List.of(new ExternalSubtitle(902, "http://127.0.0.1/902.ass", null, "jpn", "Pilot.ja", true)), subtitles);
        assertFalse(shown(overlay).contains("Pilot.en"));

        // Nothing found: the sheet says so, and the kernel's subtitles stay.
        found.clear();
        search.run();
        assertTrue(shown(overlay), shown(overlay).contains("\u672a\u627e\u5230\u5339\u914d\u7684\u5b57\u5e55"));
        // An empty search result adds no subtitle, so the list keeps the one entry from the
        // earlier choice.
        assertEquals(1, subtitles.size());
        // Its close button closes it; searched again, a menu opening closes it.
        control("\u5173\u95ed").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(overlay).contains("\u672a\u627e\u5230\u5339\u914d\u7684\u5b57\u5e55"));
        search.run();
        control("Audio track").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(overlay).contains("\u672a\u627e\u5230\u5339\u914d\u7684\u5b57\u5e55"));
    }

    @Test
    public void theInfoButtonShowsTheItemsRatingOverviewAndCastInADetailsCard() {
        Map<String, Object> details = Map.of("rating", 8.25, "releaseDate", "2024-03-01", "description", "A quiet town.",
                "cast", List.of(Map.of("name", "Ann Lee", "character", "Mayor"), Map.of("name", "Bo Park"), Map.of("character", "no name")));
        screen(Robolectric.buildActivity(ExoActivity.class).get(), Map.of("mediaDetails", details));
        assertFalse(shown(overlay).contains("A quiet town."));
        control("Info").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String text = shown(overlay);
        // A rating of 8.25 is shown with one decimal place as 8.3.
        assertTrue(text, text.contains("\u2605 8.3  \u00b7  2024-03-01") && text.contains("Pilot") && text.contains("A quiet town."));
        // A cast entry with no character shows the name alone; an entry with no name is left out.
        assertTrue(text, text.contains("Ann Lee \u00b7 Mayor") && text.contains("Bo Park") && !text.contains("no name"));
        ArrayList<View> close = new ArrayList<>();
        overlay.findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
        ((View) close.get(0).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(overlay).contains("A quiet town."));

        // No overview and no cast: the card says so and leaves the cast section out.
        screen(Robolectric.buildActivity(ExoActivity.class).get(), Map.of("mediaDetails", Map.of("cast", List.of())));
        control("Info").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        text = shown(overlay);
        assertTrue(text, text.contains("\u6682\u65e0\u8bc4\u5206") && text.contains("\u6682\u65e0\u7b80\u4ecb") && !text.contains("\u6f14\u5458"));
    }

    @Test
    public void previousAndNextSwitchTheEpisodeFromTheControlsAndTheNotification() {
        // Dart resolves each episode's stream; the third has no URL, so switching to it fails and
        // what plays stays.
        dart(call -> {
            // Only resolvePlayback is keyed by its mediaItemId. For ep-3 the answer has no url, so
            // switching fails; other calls get a URL built from an empty id.
            Object id = call.method.equals("resolvePlayback") ? ((Map<?, ?>) call.args).get("mediaItemId") : "";
            return id.equals("ep-3") ? Map.of("runtimeMs", 1) : Map.of("url", "http://127.0.0.1/" + id + ".mkv");
        });
        BasePlayerActivity screen = Robolectric.buildActivity(ExoActivity.class).get();
        screen.launchPayload = AppUtils.fromMap(Map.of("mediaItem", "item-1"));
        // invoke builds a real NativePlaybackSession for the screen. Its media session
        // controller's pending job is cancelled before the session is attached.
        NativePlaybackSession session = (NativePlaybackSession) new SwitchTask2(screen, "The Show", StringResources.DEFAULT, 2).invoke();
        session.getMediaSessionController().pendingJob.cancel(null);
        session.ownerToken = screen.sessionOwnerToken;
        screen.playbackSession = session;
        List<Map<String, Object>> episodes = new ArrayList<>();
        for (int i = 1; i <= 3; i++) episodes.add(Map.of("episodeId", "ep-" + i, "title", "Episode " + i, "seasonIndexNumber", 1, "indexNumber", i));
        screen(screen, Map.of("currentEpisodeId", "ep-2", "episodes", episodes));
        // Next asks for ep-3, which fails, so the title stays on S1E2.
        control("Next").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(overlay), shown(overlay).contains("S1E2"));
        control("Previous").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/ep-1.mkv", loaded.get(loaded.size() - 1).url);
        assertTrue(shown(overlay), shown(overlay).contains("S1E1 · Episode 1"));
        // On the first episode the Previous control is no longer shown.
        assertEquals(0, controls("Previous").size());

        // Skipping from the media session callback takes the same path as the controls: ep-2 is
        // loaded, and the session's exit context names it.
        session.getMediaSessionController().sessionCallback.onSkipToNext();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/ep-2.mkv", loaded.get(loaded.size() - 1).url);
        assertEquals("ep-2", session.getExitContext(screen.sessionOwnerToken).episodeId);
    }

    @Test
    public void aDecoderErrorMovesToTheNextKernelAndProgressReportsReachDart() {
        List<String> phases = new ArrayList<>();
        dart(call -> {
            if (call.method.equals("reportProgress")) phases.add((String) ((Map<?, ?>) call.args).get("phase"));
            // readPlayerSettings enables switching engines on error; every other call gets a
            // stream URL.
            return call.method.equals("readPlayerSettings") ? Map.of("autoSwitchEngineOnError", true) : Map.of("url", "http://127.0.0.1/v.mkv");
        });
        BasePlayerActivity screen = screen(Robolectric.buildActivity(MpvActivity.class).get(),
                Map.of("playerSettings", Map.of("blockedProFeatures", List.of())));
        // Once playing starts, one start progress report goes to Dart.
        events.tryEmit(new PlayingChanged(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start"), phases);

        // A DECODER_INIT error first sends a stop report, then starts MdkActivity and finishes
        // this screen.
        events.tryEmit(new PlaybackError(ErrorKind.DECODER_INIT, "no decoder", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start", "stop"), phases);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MdkActivity.class.getName(), next.getComponent().getClassName());
        PlayerLaunchPayload handedOn = AppUtils.fromIntent(next);
        // The handed-on launch names MDK as its kernel, keeps item-1, resumes at 65 000 ms and
        // records MPV as already tried.
        assertEquals(List.of("MDK", "item-1", 65_000L, Set.of("MPV")), List.of(handedOn.kernel, handedOn.mediaItem,
                handedOn.kernelHandoff.positionMs, handedOn.kernelHandoff.attemptedKernels));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void neitherANetworkErrorNorABlockedKernelSwitchesTheKernel() {
        // Switching on error is enabled, yet neither error below may start a new activity or
        // finish the screen.
        dart(call -> call.method.equals("readPlayerSettings") ? Map.of("autoSwitchEngineOnError", true) : Map.of());
        BasePlayerActivity screen = screen(Robolectric.buildActivity(ExoActivity.class).get(),
                Map.of("playerSettings", Map.of("blockedProFeatures", List.of("mdkPlaybackKernel"))));
        events.tryEmit(new PlaybackError(ErrorKind.NETWORK, "offline", null));
        events.tryEmit(new PlaybackError(ErrorKind.UNSUPPORTED_CODEC, "no hevc", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theVideoEnhanceChoicesReachTheMpvKernelAndAreSaved() throws InterruptedException {
        List<Object> saved = new ArrayList<>();
        dart(call -> {
            if (call.method.equals("writePlayerSetting")) saved.add(call.args);
            return Map.of();
        });
        // An mpv whose build reports native enhancement (version 3).
        MpvPlayerCore core = new MpvPlayerCore(RuntimeEnvironment.getApplication());
        PlayerSettings settings = new PlayerSettings(Map.of());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> core.open(new OpenRequest("/videos/a.mkv", 0L, settings), done));
        core.mpv.setPropertyString("capy-video-enhancement-version", "3");
        core.videoOutput.configureFromSettings(core.mpv, settings, (mpv, name, value) -> mpv.setOptionString(name, value) >= 0);
        core.videoOutput.verifyCapabilities(core.mpv);
        BasePlayerActivity screen = Robolectric.buildActivity(MpvActivity.class).get();
        // screen() keeps this core because playerCore is already set.
        screen.playerCore = core;
        screen(screen, Map.of("playerSettings", Map.of()));
        control("More").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap("画质增强", 0);
        // This display shows no HDR: SDR to HDR says so and its levels can't be chosen.
        assertTrue(shown(overlay), shown(overlay).contains("当前屏幕不支持 HDR"));
        // With no HDR reported by the display, tapping level 2 under SDR to HDR leaves the level
        // at 0.
        tap("2", 1);
        assertEquals(0, core.videoOutput.sdrToHdrLevel);

        tap("Quality", 0);
        // Quality sets the super-resolution override to 3; the option labelled 3 then sets it to
        // 4.
        assertEquals(Integer.valueOf(3), core.superResolutionOverride);
        tap("3", 0);
        assertEquals(Integer.valueOf(4), core.superResolutionOverride);
        tap("120 fps", 0);
        Display display = RuntimeEnvironment.getApplication().getSystemService(DisplayManager.class).getDisplay(0);
        // The display now reports HDR10 with a 1000 max and a 500 max-average luminance.
        // updateDisplayCapabilities passes this to mpv, after which level 2 can be chosen.
        shadowOf(display).setDisplayHdrCapabilities(0, 1000.0F, 500.0F, 0.0F, Display.HdrCapabilities.HDR_TYPE_HDR10);
        core.videoOutput.updateDisplayCapabilities(display, core.mpv);
        control("More").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap("画质增强", 0);
        tap("2", 1);
        assertEquals("yes", core.mpv.getPropertyString("capy-sdr-to-hdr"));
        assertEquals("750", core.mpv.getPropertyString("capy-sdr-peak"));
        // A menu opening closes the panel.
        assertTrue(shown(overlay).contains("通用超分"));
        control("Subtitle track").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(overlay).contains("通用超分"));
        // Each saved choice reaches Dart as a writePlayerSetting call, in the order of the taps,
        // including the mpvFsrLevel write between the two super-resolution types.
        assertEquals(List.of(setting("mpvSuperResolutionType", 3), setting("mpvFsrLevel", 3), setting("mpvSuperResolutionType", 4),
                setting("mpvMotionInterpolationFps", 120), setting("mpvSdrToHdrLevel", 2)), saved);
    }

    private static Map<String, Object> setting(String key, Object value) {
        // Builds the map shape of a writePlayerSetting call's arguments.
        return Map.of("key", key, "value", value);
    }
}
