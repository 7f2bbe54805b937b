/*
 * Tests PlaybackBackgroundService and BasePlayerActivity against a proxy PlaybackController. Each
 * test registers a NativePlaybackSession with its PlayerMediaSession in PlaybackSessions under an
 * id. It then starts the service with that id in the intent. The service finds the session and
 * posts a foreground notification when the player is ready. Later start commands carry media-key
 * intents, which the service turns into calls on the player. The proxy reads the ready, playing
 * and ended fields on every call, so a test can change them partway through.
 */
package com.renvorio.capyplayer.nativeplayer.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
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
import org.robolectric.android.controller.ServiceController;

import unnamed.BranchingSupplier;
import unnamed.CallbackAdapter2;
import unnamed.KernelType;
import com.renvorio.capyplayer.nativeplayer.activity.ExoActivity;

import unnamed.BasePlayerActivity;
import unnamed.ExitReason;
import unnamed.ExitResult;
import unnamed.NativePlaybackSession;
import unnamed.PlaybackCompleted;
import unnamed.PlaybackController;
import unnamed.PlaybackSessions;
import unnamed.PlayerLaunchPayload;
import unnamed.PlayerMediaSession;

@RunWith(RobolectricTestRunner.class)
public class PlaybackBackgroundServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    /**
     * These flags are read live by the proxy handler, so changing one changes what the next
     * isReady, isPlaying or isEnded call returns.
     */
    private boolean ready = true;
    private boolean playing = true;
    private boolean ended;
    /**
     * No replay and one slot of extra buffer, so tryEmit in playerEventsResyncTheNotification
     * succeeds without suspending.
     */
    private final MutableSharedFlow<Object> events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    // A kernel that is ready, playing and looping, and records the transport calls it gets.
    private final PlaybackController player = (PlaybackController) Proxy.newProxyInstance(
            PlaybackController.class.getClassLoader(), new Class<?>[]{PlaybackController.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getEventFlow": return events;
                    case "isReady": return ready;
                    case "isPlaying": return playing;
                    case "hasError": case "isBuffering": return false;
                    case "isEnded": return ended;
                    case "isLooping": return true;
                    case "getDuration": return 100_000L;
                    case "getPosition": return 60_000L;
                    case "getBufferedPosition": return 110_000L;
                    // hashCode and equals also reach this handler. Returning null for a primitive
                    // result would throw, so the proxy answers them with identity semantics.
                    case "hashCode": return System.identityHashCode(proxy);
                    case "equals": return proxy == args[0];
                    // Transport calls such as pause and prepare land here; they are recorded by
                    // name and return null, which suits void methods.
                    default:
                        calls.add(method.getName());
                        return null;
                }
            });

    /**
     * Kept so that aPlayerLeftMidwayReportsWherePlaybackStopped can give the activity the same
     * payload the media session was built with.
     */
    private PlayerLaunchPayload payload;

    private NativePlaybackSession startSession(long id) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // "Previous", "Play/Pause" and "Next" become the three notification action titles that the
        // first test checks.
        NativePlaybackSession session = new NativePlaybackSession(id, KernelType.EXO, player, "key", open,
                "Previous", "Play/Pause", "Next", null, scope);
        payload = new PlayerLaunchPayload("item-1", null, null, false, null, null, null, null, null, null,
                "Title", null, null, null, null, null, null, null, null, "exo", null, null, null, null, null,
                null, Collections.emptyMap(), null, 0L, null, null, Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList(), Collections.emptyMap(), Collections.emptyMap(), false);
        PlayerMediaSession media = new PlayerMediaSession(context, player, payload, scope, open,
                new BranchingSupplier(session, 0), new BranchingSupplier(session, 1),
                new BranchingSupplier(session, 2), new BranchingSupplier(session, 3),
                new CallbackAdapter2(1, session, NativePlaybackSession.class, "recordMediaSessionPlaybackIntent",
                        "recordMediaSessionPlaybackIntent(Z)V", 0, 6));
        // The notification title is read from this field, so it is "Episode 1" rather than the
        // payload's "Title".
        media.title = "Episode 1";
        // The service and the released-session test reach the media session through this link.
        session.mediaSessionController = media;
        // The shared session map is written under PlaybackSessions.lock.
        synchronized (PlaybackSessions.lock) {
            PlaybackSessions.sessions.put(id, session);
        }
        return session;
    }

    private ServiceController<PlaybackBackgroundService> startService(long id) {
        Intent intent = new Intent(context, PlaybackBackgroundService.class)
                .putExtra("com.renvorio.capyplayer.nativeplayer.PLAYBACK_SESSION_ID", id);
        // Creating the service and then starting it with startId 1 gives the same path as a real
        // start for this session id.
        return Robolectric.buildService(PlaybackBackgroundService.class, intent).create().startCommand(0, 1);
    }

    private static Intent mediaKey(int keyCode) {
        return new Intent("com.renvorio.capyplayer.nativeplayer.MEDIA_KEY").putExtra("keyCode", keyCode);
    }

    @After
    public void clearSessions() {
        // The session map is static, so it is cleared to keep registered ids from leaking into the
        // next test.
        PlaybackSessions.sessions.clear();
    }

    @Test
    public void startedForASessionPostsItsMediaNotification() {
        NativePlaybackSession session = startSession(7L);
        PlaybackBackgroundService service = startService(7L).get();

        assertEquals(session, service.currentSession);
        assertTrue(service.isForeground);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("Episode 1", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(3, notification.actions.length);
        assertEquals("Previous", notification.actions[0].title);
        assertEquals("Play/Pause", notification.actions[1].title);
        assertEquals("Next", notification.actions[2].title);
    }

    @Test
    public void notificationButtonsDriveThePlayer() {
        startSession(8L);
        PlaybackBackgroundService service = startService(8L).get();

        // While the proxy reports playing, PLAY_PAUSE pauses. PLAY is forwarded as prepare and
        // STOP as pause, which gives the expected list of three calls.
        service.onStartCommand(mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE), 0, 2);
        service.onStartCommand(mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY), 0, 3);
        service.onStartCommand(mediaKey(KeyEvent.KEYCODE_MEDIA_STOP), 0, 4);
        assertEquals(List.of("pause", "prepare", "pause"), calls);
    }

    @Test
    public void playerEventsResyncTheNotification() {
        startSession(13L);
        PlaybackBackgroundService service = startService(13L).get();
        // The first sync after the start records the proxy's playing = true.
        assertEquals(Boolean.TRUE, service.lastPlaying);

        playing = false;
        assertTrue(events.tryEmit(PlaybackCompleted.INSTANCE));
        // Idling the main looper runs the collector on the main-dispatcher scope, which re-reads
        // playing = false.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, service.lastPlaying);
    }

    @Test
    public void aPlayerLeftMidwayReportsWherePlaybackStopped() {
        BasePlayerActivity activity = Robolectric.buildActivity(ExoActivity.class).get();
        activity.playbackSession = startSession(14L);
        activity.launchPayload = payload;
        activity.playerCore = player;
        ExitResult result = activity.buildResult(ExitReason.USER_BACK);
        // 60 s of 100 s played, though 110 s are buffered.
        assertEquals(60_000L, result.position);
        // The player reports 60 s of 100 s and not ended, so the exit result is not marked
        // finished.
        assertFalse(result.finished);
    }

    @Test
    public void theScreenStaysOnWhileLoopingUntilPlaybackEnds() {
        BasePlayerActivity activity = Robolectric.buildActivity(ExoActivity.class).get();
        activity.playerCore = player;
        activity.updateKeepScreenOn();
        // Ready and playing while looping keeps the screen on.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Ending clears the flag, even though the player still reports looping.
        ended = true;
        activity.updateKeepScreenOn();
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void releasedMediaSessionDropsButtonPresses() {
        NativePlaybackSession session = startSession(9L);
        PlaybackBackgroundService service = startService(9L).get();
        // Once the media session is marked released, a media key reaches no transport call.
        session.getMediaSessionController().released = true;

        service.onStartCommand(mediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE), 0, 2);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void unknownOrClosedSessionLeavesTheServiceIdle() {
        NativePlaybackSession session = startSession(10L);
        // A closed session is ignored, just like id 11, which was never registered.
        session.closed = true;
        PlaybackBackgroundService service = startService(10L).get();
        assertNull(service.currentSession);
        assertNull(startService(11L).get().currentSession);
        assertFalse(service.isForeground);
    }

    @Test
    public void notReadyPlayerPostsNothingAndDestroyStopsForeground() {
        ready = false;
        startSession(12L);
        ServiceController<PlaybackBackgroundService> controller = startService(12L);
        assertFalse(controller.get().isForeground);

        ready = true;
        // Syncing again once the player is ready posts the notification. Destroying the service
        // then leaves the foreground and drops the session.
        controller.get().syncForeground();
        assertTrue(controller.get().isForeground);
        controller.destroy();
        assertFalse(controller.get().isForeground);
        assertNull(controller.get().currentSession);
    }
}
