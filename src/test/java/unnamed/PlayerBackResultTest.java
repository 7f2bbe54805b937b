/*
 * Checks that back on a player screen finishes it with a result for Dart and closes its playback
 * session. screen() builds an ExoActivity without running onCreate and sets by hand the fields
 * onCreate would set. It registers a NativePlaybackSession in the static PlaybackSessions.sessions
 * map and points it at a proxy PlaybackController. The proxy logs every method name into calls, so
 * the test can check what back did to the core. clearSessions empties the shared map after each
 * test, so no session leaks into the next one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.renvorio.capyplayer.nativeplayer.activity.ExoActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Back on the player screen (built behind the integrity check, its parts set as onCreate sets
// them) hands Dart the result of what plays now and closes the playback session.
@RunWith(RobolectricTestRunner.class)
public class PlayerBackResultTest {
    /**
     * Names of every PlaybackController method the proxy receives, in call order; the final
     * assertion looks for pause and detachSurface here.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The proxy reports 100 s of duration and a 95 s position. hashCode and equals get real
     * values, because a proxy handler that returns null for a primitive return type throws.
     */
    private final PlaybackController core = (PlaybackController) Proxy.newProxyInstance(
            PlaybackController.class.getClassLoader(), new Class<?>[]{PlaybackController.class}, (proxy, method, args) -> {
                String name = method.getName();
                calls.add(name);
                switch (name) {
                    case "getDuration": return 100_000L;
                    case "getPosition": return 95_000L;
                    case "hashCode": return 0;
                    case "equals": return proxy == args[0];
                    // Methods whose names start with "is" read false; every other call returns
                    // null, which suits void methods and reference results.
                    default: return name.startsWith("is") ? Boolean.FALSE : null;
                }
            });

    @After
    public void clearSessions() {
        // PlaybackSessions.sessions is static and outlives the test instance, so it is emptied
        // here to keep one test's sessions from being found by the next.
        PlaybackSessions.sessions.clear();
    }

    private BasePlayerActivity screen(long sessionId) {
        // get() only instantiates the activity without driving its lifecycle, so onCreate never
        // runs and its fields are filled in below.
        BasePlayerActivity activity = Robolectric.buildActivity(ExoActivity.class).get();
        NativePlaybackSession session = new NativePlaybackSession(sessionId, KernelType.EXO, core, "key", null,
                "Title", null, null, null, CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()));
        // Giving the session the activity's own sessionOwnerToken makes this screen its owner; the
        // first part of the test breaks that match on purpose.
        session.ownerToken = activity.sessionOwnerToken;
        PlaybackSessions.sessions.put(sessionId, session);
        activity.sessionId = sessionId;
        activity.playbackSession = session;
        activity.playerCore = core;
        activity.launchPayload = AppUtils.fromMap(Map.of("mediaItem", "item-1", "currentEpisodeId", "ep-2", "playSessionId", "ps-2"));
        // activityReady is set here because onCreate, which would normally set it, never ran.
        activity.activityReady = true;
        return activity;
    }

    @Test
    public void backFinishesWithTheResultOfWhatPlaysNowAndClosesTheSession() {
        // A screen that lost the session to another ignores back.
        BasePlayerActivity other = screen(22L);
        // A fresh Object no longer equals the screen's token, so this screen is no longer the
        // owner and onBackPressed must leave it running.
        other.playbackSession.ownerToken = new Object();
        other.onBackPressed();
        assertFalse(other.isFinishing());

        BasePlayerActivity activity = screen(21L);
        // The session moved on to episode 3; a blank item id falls back to the launch's.
        activity.setSubtitleCallback(() -> new ExitInfo("", null, "ep-3", null, null, null, null, null, null, null, null,
                null, null, "ps-3", Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList()));

        // The ExitInfo comes from the callback. Its blank media id falls back to the launch's
        // "item-1", while its "ep-3" and "ps-3" replace the launch's "ep-2" and "ps-2", as
        // asserted below.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        // The session id travels as a long extra; the 0 default makes a missing extra fail the
        // comparison with 21.
        assertEquals(21L, data.getLongExtra("com.renvorio.capyplayer.native_player_session_id", 0L));
        // Parsing the result intent and converting it with toChannelValue gives the map Dart would
        // receive over the channel.
        Map<String, Object> result = ExitResult.parsePlayerResult(data).toChannelValue();
        assertEquals(List.of("item-1", "ep-3", "ps-3", true, "USER_BACK"), List.of(result.get("mediaId"),
                result.get("episodeId"), result.get("playSessionId"), result.get("finished"), result.get("reason")));
        // With no media session to release, the core is still paused and let go.
        assertTrue(activity.playbackSession.closed);
        assertFalse(PlaybackSessions.sessions.containsKey(21L));
        // Passing calls.toString() as the message prints the whole call log if pause or
        // detachSurface is missing.
        assertTrue(calls.toString(), calls.containsAll(List.of("pause", "detachSurface")));
    }
}
