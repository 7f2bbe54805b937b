package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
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

// The player screen's controls, composed as BasePlayerActivity composes its overlay, on a screen
// built behind the integrity check with a launch as the native_player channel sends it.
@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {
    final List<String> calls = new ArrayList<>();
    final List<PreparedEpisode> loaded = new ArrayList<>();
    boolean playing = true;
    final MutableSharedFlow<Object> events = SharedFlowKt.MutableSharedFlow(0, 4, BufferOverflow.DROP_OLDEST);
    long position = 65_000L;
    double speed = 1.0;
    List<AudioTrack> audioTracks = Collections.emptyList();
    List<SubtitleTrack> subtitleTracks = Collections.emptyList();
    final List<List<?>> chosen = new ArrayList<>();
    Map<String, Object> diagnostics = Collections.emptyMap();
    private final PlaybackController kernel = (PlaybackController) Proxy.newProxyInstance(PlaybackController.class.getClassLoader(),
            new Class<?>[]{PlaybackController.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "isPlaying": return playing;
                    case "getDuration": return 600_000L;
                    case "getPosition": return position;
                    case "getBufferedPosition": return position + 10_000L;
                    case "getTrackInfo": return new TrackInfo(audioTracks, subtitleTracks, new VideoTrackInfo("hevc", 1920, 1080, 23.976, 5_000_000, "", "", "", null));
                    case "isSubtitleDisabled": return subtitleTracks.stream().noneMatch(track -> track.selected);
                    case "updateTracks": case "setActiveSubtitleTracks": chosen.add((List<?>) args[0]); break;
                    case "getPlaybackState": return new PlaybackState();
                    case "getEventFlow": return events;
                    case "diagnostics": return diagnostics;
                    case "getPlayerType": return KernelType.EXO;
                    case "isActive": return true;
                    case "pause": playing = false; break;
                    case "prepare": playing = true; break;
                    case "seekTo": position = (Long) args[0]; break;
                    case "setSpeed": speed = (Double) args[0]; break;
                    case "initialize": loaded.add((PreparedEpisode) args[0]); break;
                    case "hashCode": return 0;
                    case "equals": return proxy == args[0];
                }
                calls.add(method.getName());
                return method.getReturnType() == Boolean.TYPE ? false : Unit.INSTANCE;
            });
    OverlayComposeView overlay;

    private BasePlayerActivity screen(Map<String, Object> settings) {
        return screen(Robolectric.buildActivity(ExoActivity.class).get(), Map.of("playerSettings", settings));
    }

    BasePlayerActivity screen(BasePlayerActivity screen, Map<String, Object> extra) {
        Map<String, Object> launch = new HashMap<>(Map.of("mediaItem", "item-1", "mediaTitle", "The Show", "episodeTitle", "Pilot",
                "seasonNumber", 1, "episodeNumber", 2, "resourceName", "Home server", "playbackInfo", Map.of("url", "http://127.0.0.1/v.mkv")));
        launch.putAll(extra);
        screen.playerCore = kernel;
        screen.launchPayload = AppUtils.fromMap(launch);
        overlay = new OverlayComposeView(screen);
        overlay.setContent(new ComposableLambda(221979474, true, new PlayerOverlay(new StringResources(Collections.emptyMap()), screen, null, 2)));
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(overlay);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    // Dart's side of the native_player channel: each call is answered as given.
    void dart(java.util.function.Function<MethodCall, Object> answer) {
        NativePlayerLauncher.current = new NativePlayerLauncher(new PlayerFragment());
        NativePlayerLauncher.current.channel = new BridgeChannel(new BinaryMessenger() {
            @Override
            public void send(String channel, ByteBuffer message, ByteReplyHandler callback) {
                callback.reply(StructuredCodec.INSTANCE.encodeSuccess(answer.apply(StructuredCodec.INSTANCE.decodeEnvelope(message))));
            }

            @Override
            public void setMessageHandler(String channel, MessageHandler handler) {
            }
        }, "com.example.capyplayer/native_player");
    }

    @After
    public void detachDart() {
        NativePlayerLauncher.current = null;
    }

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
        overlay.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found;
    }

    View control(String description) {
        assertEquals(description, 1, controls(description).size());
        return controls(description).get(0);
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
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertTrue(shown(overlay), shown(overlay).contains("02:05"));
    }

    @Test
    public void playPauseTogglesTheKernelAndTheControl() {
        screen(Map.of());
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
        screen(Map.of("skipBackwardSeconds", 5, "skipForwardSeconds", 30));
        control("Rewind").performClick();
        assertEquals(60_000L, position);
        control("Fast forward").performClick();
        assertEquals(90_000L, position);
        View bar = control("Seek bar");
        bar.layout(0, 0, 1000, 20);
        bar.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 250.0F, 10.0F, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0L, 10L, MotionEvent.ACTION_MOVE, 500.0F, 10.0F, 0));
        assertEquals(90_000L, position);
        bar.dispatchTouchEvent(MotionEvent.obtain(0L, 20L, MotionEvent.ACTION_UP, 500.0F, 10.0F, 0));
        assertEquals(300_000L, position);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(overlay), shown(overlay).contains("05:00"));
    }

    @Test
    public void lockHidesTheControlsRotateTurnsTheScreenAndBackFinishesWithTheResult() {
        BasePlayerActivity screen = screen(Map.of());
        View controls = overlay.getChildAt(0);
        control("Lock screen").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.0F, controls.getAlpha(), 0.0F);
        control("Unlock").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.0F, controls.getAlpha(), 0.0F);

        // The screen starts in its default landscape, as onCreate applies it.
        screen.lifecycleRegistry.currentState = LifecycleState.RESUMED;
        screen.applyOrientation(true);
        control("Rotate screen").performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, screen.getRequestedOrientation());
        control("Rotate screen").performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, screen.getRequestedOrientation());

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

    @Test
    public void previousAndNextSwitchTheEpisodeFromTheControlsAndTheNotification() {
        // Dart resolves each episode's stream; the third has no URL, so switching to it fails and
        // what plays stays.
        dart(call -> {
            Object id = call.method.equals("resolvePlayback") ? ((Map<?, ?>) call.args).get("mediaItemId") : "";
            return id.equals("ep-3") ? Map.of("runtimeMs", 1) : Map.of("url", "http://127.0.0.1/" + id + ".mkv");
        });
        BasePlayerActivity screen = Robolectric.buildActivity(ExoActivity.class).get();
        screen.launchPayload = AppUtils.fromMap(Map.of("mediaItem", "item-1"));
        NativePlaybackSession session = (NativePlaybackSession) new SwitchTask2(screen, "The Show", StringResources.DEFAULT, 2).invoke();
        session.getMediaSessionController().pendingJob.cancel(null);
        session.ownerToken = screen.sessionOwnerToken;
        screen.playbackSession = session;
        List<Map<String, Object>> episodes = new ArrayList<>();
        for (int i = 1; i <= 3; i++) episodes.add(Map.of("episodeId", "ep-" + i, "title", "Episode " + i, "seasonIndexNumber", 1, "indexNumber", i));
        screen(screen, Map.of("currentEpisodeId", "ep-2", "episodes", episodes));
        control("Next").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(overlay), shown(overlay).contains("S1E2"));
        control("Previous").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/ep-1.mkv", loaded.get(loaded.size() - 1).url);
        assertTrue(shown(overlay), shown(overlay).contains("S1E1 · Episode 1"));
        assertEquals(0, controls("Previous").size());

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
            return call.method.equals("readPlayerSettings") ? Map.of("autoSwitchEngineOnError", true) : Map.of("url", "http://127.0.0.1/v.mkv");
        });
        BasePlayerActivity screen = screen(Robolectric.buildActivity(MpvActivity.class).get(),
                Map.of("playerSettings", Map.of("blockedProFeatures", List.of())));
        events.tryEmit(new PlayingChanged(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start"), phases);

        events.tryEmit(new PlaybackError(ErrorKind.DECODER_INIT, "no decoder", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start", "stop"), phases);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MdkActivity.class.getName(), next.getComponent().getClassName());
        PlayerLaunchPayload handedOn = AppUtils.fromIntent(next);
        assertEquals(List.of("MDK", "item-1", 65_000L, Set.of("MPV")), List.of(handedOn.kernel, handedOn.mediaItem,
                handedOn.kernelHandoff.positionMs, handedOn.kernelHandoff.attemptedKernels));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void neitherANetworkErrorNorABlockedKernelSwitchesTheKernel() {
        dart(call -> call.method.equals("readPlayerSettings") ? Map.of("autoSwitchEngineOnError", true) : Map.of());
        BasePlayerActivity screen = screen(Robolectric.buildActivity(ExoActivity.class).get(),
                Map.of("playerSettings", Map.of("blockedProFeatures", List.of("mdkPlaybackKernel"))));
        events.tryEmit(new PlaybackError(ErrorKind.NETWORK, "offline", null));
        events.tryEmit(new PlaybackError(ErrorKind.UNSUPPORTED_CODEC, "no hevc", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
