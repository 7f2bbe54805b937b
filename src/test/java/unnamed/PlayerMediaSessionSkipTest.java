package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renvorio.capyplayer.nativeplayer.activity.ExoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The media session's next and previous reach the episode handlers of the player screen that owns
// the playback session (made by the factory onCreate runs, reached here behind the integrity check).
@RunWith(RobolectricTestRunner.class)
public class PlayerMediaSessionSkipTest {
    private final List<String> heard = new ArrayList<>();

    private Task task(String name, Object answer) {
        return () -> heard.add(name) ? answer : null;
    }

    @Test
    public void nextAndPreviousRunTheOwnersHandlersOnlyWhereThereIsAnEpisode() {
        BasePlayerActivity activity = Robolectric.buildActivity(ExoActivity.class).get();
        activity.launchPayload = AppUtils.fromMap(Map.of("mediaItem", "item-1"));
        NativePlaybackSession session = (NativePlaybackSession) new SwitchTask2(activity, "title", StringResources.DEFAULT, 2).invoke();
        PlayerMediaSession media = session.getMediaSessionController();
        media.pendingJob.cancel(null);
        activity.playbackSession = session;
        session.ownerToken = activity.sessionOwnerToken;

        // A screen that no longer owns the session registers nothing.
        BasePlayerActivity stale = Robolectric.buildActivity(ExoActivity.class).get();
        stale.playbackSession = session;
        stale.setEventListener(new ExitContextHandles(task("stale", null), task("stale", null), task("stale", true), task("stale", true)));
        assertNull(session.exitContextJob);

        activity.setEventListener(new ExitContextHandles(task("next", null), task("previous", null),
                task("can next", true), task("can previous", false)));
        media.sessionCallback.onSkipToNext();
        media.sessionCallback.onSkipToPrevious();
        assertEquals(List.of("can next", "next", "can previous"), heard);
    }
}
