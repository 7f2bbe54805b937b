/*
 * Plays generated silent WAVs through the mdk, exo and mpv player screens and drives them with the
 * overlay's controls and menus. screen() wires a launch payload, a session, the kernel and a fresh
 * overlay into a screen that never ran its lifecycle. Time then moves with play() for mdk, which
 * advances both its handler looper and the main looper, or with await() for exo, which runs on
 * real threads. A Dart side installed through player.dart answers resolvePlayback and records
 * reportProgress calls, so the tests can check the start and stop order, seeking, the next
 * episode, kernel switches with position handoff, and the automatic switch after a failed open.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.renvorio.capyplayer.nativeplayer.activity.ExoActivity;
import com.renvorio.capyplayer.nativeplayer.activity.MdkActivity;
import com.renvorio.capyplayer.nativeplayer.activity.MpvActivity;
import com.renvorio.capyplayer.nativeplayer.kernel.LibMdk;
import com.renvorio.capyplayer.nativeplayer.kernel.MdkPlayerCore;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

// The player screens play WAVs of their own through their kernels (mdk and mpv on their native
// players' stand-ins), each screen built behind the integrity check as onCreate builds it, from a
// launch as the native_player channel sends it.
@RunWith(RobolectricTestRunner.class)
public class KernelPlaybackTest {
    /**
     * Each test's WAVs and broken file live in a new folder that JUnit deletes after the test.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    /**
     * player is taken from menus, so the menu helpers and the control helpers both act on the same
     * overlay field.
     */
    private final PlayerMenusTest menus = new PlayerMenusTest();
    private final PlayerControlsTest player = menus.player;

    @After
    public void detachDart() {
        // Runs after every test, whether it passed or failed, so the Dart side that each test set
        // up with player.dart is detached before the next test.
        player.detachDart();
    }

    // Silence of the given length: 8 kHz, mono, 16 bits.
    private String wav(String name, int seconds) throws IOException {
        // 8000 samples a second × 2 bytes × 1 channel = 16000 bytes a second, so 60 seconds is
        // 960,000 data bytes.
        int size = 16000 * seconds;
        // 44 bytes for the RIFF, fmt and data headers, followed by the samples; RIFF fields are
        // little-endian.
        ByteBuffer bytes = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is 36 + size, the file length minus its first 8 bytes. The fields that
        // follow are a 16-byte fmt chunk, format 1 (PCM), 1 channel, 8000 Hz, a byte rate of
        // 16000, a block align of 2 and 16 bits. The data header closes it, and the samples stay
        // zero from allocate, which is silence.
        bytes.put("RIFF".getBytes()).putInt(36 + size).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(size);
        File file = folder.newFile(name);
        Files.write(file.toPath(), bytes.array());
        return file.getPath();
    }

    private static PlayerLaunchPayload launch(String url, Object... more) {
        // Two episodes of season 1 with ep-1 as the current one; playbackInfo holds the url plus
        // source-1 and session-1, the ids that the reports and results are later checked against.
        // The map is copied into a HashMap because Map.of is immutable and the extra pairs are put
        // into it.
        Map<String, Object> launch = new java.util.HashMap<>(Map.of("mediaItem", "item-1", "mediaTitle", "The Show", "currentEpisodeId", "ep-1",
                "playbackInfo", Map.of("url", url, "mediaSourceId", "source-1", "playSessionId", "session-1"), "episodes", List.of(Map.of("episodeId", "ep-1", "title", "One", "seasonIndexNumber", 1, "indexNumber", 1),
                        Map.of("episodeId", "ep-2", "title", "Two", "seasonIndexNumber", 1, "indexNumber", 2))));
        // Extra key and value pairs add to or override the launch, for example startPositionMs or
        // playerSettings.
        for (int i = 0; i < more.length; i += 2) launch.put((String) more[i], more[i + 1]);
        return AppUtils.fromMap(launch);
    }

    private BasePlayerActivity screen(Class<? extends BasePlayerActivity> type, PlayerLaunchPayload launch) {
        // get() on the controller returns the activity without running onCreate, so the overload
        // below does that wiring instead.
        return screen(Robolectric.buildActivity(type).get(), launch);
    }

    // The screen's session, kernel and overlay, as onCreate makes them once the check has passed.
    private BasePlayerActivity screen(BasePlayerActivity screen, PlayerLaunchPayload launch) {
        screen.launchPayload = launch;
        NativePlaybackSession session = (NativePlaybackSession) new SwitchTask2(screen, "The Show", StringResources.DEFAULT, 2).invoke();
        // The session takes the screen's owner token, so calls such as
        // getExitContext(sessionOwnerToken) later match this session.
        session.ownerToken = screen.sessionOwnerToken;
        screen.playbackSession = session;
        // The kernel is the session's listener, and it is what play(), the assertions and the
        // controls act on.
        screen.playerCore = session.listener;
        // A separate plain Activity that has been set up hosts the overlay, because the screen
        // itself never went through its lifecycle.
        Activity window = Robolectric.buildActivity(Activity.class).setup().get();
        // Only an exo screen gets the audio-only host, built from the screen's startPaused, so
        // that flag must be set before this method runs.
        if (screen.getKernel() == KernelType.EXO) {
            screen.audioOnlyHost = new EventBuilder(screen.lifecycleScope, screen.playerCore, (PlayerDataBridge) screen.lazyPlayerHost.getValue(), launch, screen.startPaused);
        }
        // The overlay is replaced for every screen, so the control and menu helpers only ever find
        // the newest screen's controls.
        player.overlay = new OverlayComposeView(screen);
        player.overlay.setContent(new ComposableLambda(221979474, true, new PlayerOverlay(new StringResources(Collections.emptyMap()), screen, null, 2)));
        window.setContentView(player.overlay);
        // Runs the composition and the work it queued on the main thread before the screen is
        // handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    // Lets the time pass on the main thread and the mdk kernel's.
    private static void play(BasePlayerActivity screen, long ms) {
        // The cast makes this helper work for mdk screens only; any other kernel throws
        // ClassCastException here.
        Looper kernel = ((MdkPlayerCore) screen.playerCore).playbackHandler.getLooper();
        // Time moves in 250 ms steps, each draining the kernel looper and then advancing the main
        // clock. 2000 ms takes 8 steps, 300 ms rounds up to 2 steps or 500 ms, and 0 ms takes no
        // step, leaving only the final drain.
        for (long t = 0; t < ms; t += 250) {
            shadowOf(kernel).idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // The final drain runs what the last step posted on either looper.
        shadowOf(kernel).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mdkPlaysFromTheStartPositionPausesSeeksGoesToTheNextEpisodeAndBackReportsThePosition() throws IOException {
        // The second episode is an 8-second file, and resolvePlayback hands it out when Next asks
        // for ep-2.
        String second = wav("2.wav", 8);
        List<Object> reports = new java.util.ArrayList<>();
        // Records [phase, mediaItemId] for each reportProgress call. resolvePlayback answers the
        // second file's url, and every other method answers an empty map.
        player.dart(call -> {
            if (call.method.equals("reportProgress")) reports.add(List.of(((Map<?, ?>) call.args).get("phase"), ((Map<?, ?>) call.args).get("mediaItemId")));
            return call.method.equals("resolvePlayback") ? Map.of("url", second) : Map.of();
        });
        // The first episode is 60 seconds long and starts at 5 s.
        BasePlayerActivity screen = screen(MdkActivity.class, launch(wav("1.wav", 60), "startPositionMs", 5_000L));
        PlaybackController kernel = screen.playerCore;
        play(screen, 2_000L);
        assertEquals(60_000L, kernel.getDuration());
        assertTrue(kernel.isPlaying());
        long position = kernel.getPosition();
        // 5000 ms plus 2 s of play is about 7000 ms; the ±500 ms window leaves room for the step
        // size and the start-up.
        assertTrue(position + "", position >= 6_500L && position <= 7_500L);
        // The overlay must show the 60-second duration as 01:00; the shown text is the failure
        // message.
        assertTrue(PlayerControlsTest.shown(player.overlay), PlayerControlsTest.shown(player.overlay).contains("01:00"));
        // The first episode's START goes once mdk plays.
        assertEquals(List.of(List.of("start", "ep-1")), reports);

        player.control("Pause").performClick();
        play(screen, 2_000L);
        // After 2 s paused, the position is exactly the one read before the pause.
        assertEquals(position, kernel.getPosition());
        player.control("Play").performClick();
        play(screen, 1_000L);
        assertTrue(kernel.getPosition() + "", kernel.getPosition() > position);

        // The seek bar is laid out 1000 px wide, so a tap at x = 500 lands halfway: 0.5 × 60 000 =
        // 30 000 ms.
        player.control("Seek bar").layout(0, 0, 1000, 20);
        player.control("Seek bar").dispatchTouchEvent(android.view.MotionEvent.obtain(0L, 0L, android.view.MotionEvent.ACTION_DOWN, 500.0F, 10.0F, 0));
        player.control("Seek bar").dispatchTouchEvent(android.view.MotionEvent.obtain(0L, 10L, android.view.MotionEvent.ACTION_UP, 500.0F, 10.0F, 0));
        play(screen, 250L);
        // 250 ms of play after the seek bounds the position to 30 000–30 500 ms.
        assertTrue(kernel.getPosition() + "", kernel.getPosition() >= 30_000L && kernel.getPosition() <= 30_500L);

        player.control("Next").performClick();
        play(screen, 1_000L);
        // Next resolves ep-2 through Dart, and mdk's media list now starts with the second file,
        // whose duration is 8000 ms.
        assertEquals(second, Shadow.<LibMdk>extract(((MdkPlayerCore) kernel).bridge).media.get(0));
        assertEquals(8_000L, kernel.getDuration());
        // ep-1's stop is reported before ep-2's start.
        assertEquals(List.of(List.of("start", "ep-1"), List.of("stop", "ep-1"), List.of("start", "ep-2")), reports);
        // The screen is marked ready before Back, which then leaves a result intent that carries
        // the episode and the position.
        screen.activityReady = true;
        player.control("Back").performClick();
        Map<String, Object> result = ExitResult.parsePlayerResult(shadowOf(screen).getResultIntent()).toChannelValue();
        assertEquals(List.of("ep-2", kernel.getPosition()), List.of(result.get("episodeId"), result.get("positionMs")));
        // About 1 s has played into ep-2, so the reported position lies between 0 and 2000 ms.
        assertTrue(result + "", kernel.getPosition() > 0L && kernel.getPosition() < 2_000L);
    }

    // Exo loads and plays on threads of its own, in real time.
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds, each advancing the main clock 50 ms and sleeping 5 ms of real time:
        // about 20 s of looper time. It returns silently on timeout, leaving the next assertion to
        // fail.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    private static Intent nextScreen(BasePlayerActivity screen) throws InterruptedException {
        // Peeks without consuming until an intent appears, then consumes it.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    private PlayerLaunchPayload switchTo(BasePlayerActivity screen, String kernel, Class<?> type) throws InterruptedException {
        // Opens the More menu's kernel entry by its label and clicks the row for the kernel. The
        // intent that is started must name the expected screen class, and its payload is parsed
        // back for the next screen.
        menus.choose("More", "播放内核");
        menus.row(kernel).performClick();
        Intent next = nextScreen(screen);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return AppUtils.fromIntent(next);
    }

    @Test
    public void theMoreMenuSwitchesTheKernelAtThePosition() throws Exception {
        String first = wav("1.wav", 60), second = wav("2.wav", 8);
        List<Object> reports = new java.util.ArrayList<>();
        player.dart(call -> {
            Map<?, ?> args = (Map<?, ?>) call.args;
            // Arrays.asList is used because List.of rejects nulls, and any of these arguments may
            // be absent.
            if (call.method.equals("reportProgress")) reports.add(java.util.Arrays.asList(args.get("phase"), args.get("mediaItemId"), args.get("mediaSourceId")));
            // Dart resolves the second episode's stream under its own ids.
            if (!call.method.equals("resolvePlayback")) return Map.of();
            // Only ep-2 resolves with ids of its own; ep-1 resolves to the first url alone, so
            // ep-1's source and session ids can come only from the launch's playbackInfo.
            return "ep-2".equals(args.get("mediaItemId")) ? Map.of("url", second, "mediaSourceId", "source-2", "playSessionId", "session-2") : Map.of("url", first);
        });
        BasePlayerActivity mdk = screen(MdkActivity.class, launch(first, "startPositionMs", 5_000L));
        play(mdk, 1_000L);
        long position = mdk.playerCore.getPosition();
        PlayerLaunchPayload toExo = switchTo(mdk, "EXO", ExoActivity.class);
        // The handoff carries mdk's exact position, and the mdk screen is finishing.
        assertEquals(position, toExo.kernelHandoff.positionMs);
        assertTrue(mdk.isFinishing());

        // Exo plays faster than real time here: started paused, as a screen restored paused is,
        // it holds its position.
        BasePlayerActivity exo = Robolectric.buildActivity(ExoActivity.class).get();
        // startPaused has to be set before screen() builds the audio-only host from it.
        exo.startPaused = true;
        screen(exo, toExo);
        await(() -> exo.playerCore.isReady());
        assertEquals(position, exo.playerCore.getPosition());
        // The old screen's STOP went at the switch, before the new screen's START.
        player.control("Play").performClick();
        await(() -> reports.size() >= 3);
        // The exo screen starts ep-1 again under the same source id after the mdk screen's stop.
        assertEquals(List.of(List.of("start", "ep-1", "source-1"), List.of("stop", "ep-1", "source-1"), List.of("start", "ep-1", "source-1")), reports);
        PlayerLaunchPayload toMpv = switchTo(exo, "MPV", MpvActivity.class);
        // Exo played during the await, so its handoff position can only have moved forward.
        assertTrue(toMpv.kernelHandoff.positionMs >= position);
        position = toMpv.kernelHandoff.positionMs;

        BasePlayerActivity mpv = screen(MpvActivity.class, toMpv);
        // mpv advances on main-looper time alone, so 1 s of that time moves it past the handoff
        // position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000L));
        assertTrue(mpv.playerCore.getPosition() > position);
        position = mpv.playerCore.getPosition();
        PlayerLaunchPayload toMdk = switchTo(mpv, "MDK", MdkActivity.class);
        assertEquals(position, toMdk.kernelHandoff.positionMs);
        mdk = screen(MdkActivity.class, toMdk);
        // With 0 ms, play() only drains the loopers, so mdk sits exactly at the handed-off
        // position.
        play(mdk, 0L);
        assertEquals(position, mdk.playerCore.getPosition());
        // What plays carries the launch's ids, which only its playbackInfo held, as the reports do.
        ExitInfo context = mdk.playbackSession.getExitContext(mdk.sessionOwnerToken);
        // After three switches, the ids are still the ones from the original launch's
        // playbackInfo.
        assertEquals(List.of("source-1", "session-1"), List.of(context.mediaSourceId, context.playSessionId));

        // After Next, a switch plays the second episode's file under its ids, and the result carries them.
        player.control("Next").performClick();
        play(mdk, 1_000L);
        // The switch after Next hands ep-2 to mpv, which opens the 8-second second file; the last
        // two reports are ep-2's stop and start under source-2.
        BasePlayerActivity last = screen(MpvActivity.class, switchTo(mdk, "MPV", MpvActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000L));
        assertEquals(8_000L, last.playerCore.getDuration());
        assertEquals(List.of(List.of("stop", "ep-2", "source-2"), List.of("start", "ep-2", "source-2")), reports.subList(reports.size() - 2, reports.size()));
        last.activityReady = true;
        player.control("Back").performClick();
        Map<String, Object> result = ExitResult.parsePlayerResult(shadowOf(last).getResultIntent()).toChannelValue();
        assertEquals(List.of("ep-2", "source-2", "session-2"), java.util.Arrays.asList(result.get("episodeId"), result.get("mediaSourceId"), result.get("playSessionId")));
    }

    @Test
    public void withAutoSwitchOnAFileExoCantOpenMovesOnceToMdk() throws Exception {
        File broken = folder.newFile("broken.mkv");
        Files.writeString(broken.toPath(), "not a video");
        // The Dart side turns on autoSwitchEngineOnError through readPlayerSettings and answers an
        // empty map to everything else.
        player.dart(call -> call.method.equals("readPlayerSettings") ? Map.of("autoSwitchEngineOnError", true) : Map.of());
        BasePlayerActivity exo = screen(ExoActivity.class, launch(broken.getPath(), "playerSettings", Map.of("blockedProFeatures", List.of())));
        Intent next = nextScreen(exo);
        assertEquals(MdkActivity.class.getName(), next.getComponent().getClassName());
        PlayerLaunchPayload toMdk = AppUtils.fromIntent(next);
        // The handoff records exo as the only kernel already tried.
        assertEquals(Set.of("EXO"), toMdk.kernelHandoff.attemptedKernels);

        // mdk can't open it either: the error stays on its screen.
        BasePlayerActivity mdk = screen(MdkActivity.class, toMdk);
        play(mdk, 1_000L);
        assertTrue(mdk.playerCore.hasError());
        // mdk also fails to open the file, and no further screen is started, so the switch
        // happened once.
        assertNull(shadowOf(mdk).getNextStartedActivity());
    }
}
