/*
 * Drives NativeSubtitlePresenter by hand with a real ExoPlayer and a SubtitleOverlayView sink,
 * checking where a text cue goes as the attached player gains and loses an ASS handler.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;

import io.github.dradavo.ass.media.AssHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ExoSubtitlePresenterTest {

    // Text cues reach the sink and the kernel's cue cache; while an ASS handler renders the item
    // they are only kept, and they come back once the item has no ASS session.
    @Test
    public void textCuesGiveWayToAss() {
        Context context = RuntimeEnvironment.getApplication();
        List<Long> cached = new ArrayList<>();
        List<Boolean> overlay = new ArrayList<>();
        // The first callback records the time of each cue group the presenter hands on; the second
        // records overlay visibility, which this test never checks.
        NativeSubtitlePresenter presenter = new NativeSubtitlePresenter(context,
                (cues, timeUs) -> { cached.add(timeUs); return Unit.INSTANCE; },
                visible -> { overlay.add(visible); return Unit.INSTANCE; });
        SubtitleOverlayView sink = new SubtitleOverlayView(context);
        presenter.sink = sink;
        ExoPlayer player = new ExoPlayer.Builder(context).build();
        // One cue stamped at 5,000,000 microseconds, that is five seconds, reused for every
        // delivery below.
        CueGroup group = new CueGroup(Collections.singletonList(new Cue.Builder().setText("hello").build()), 5_000_000L);

        presenter.attachPlayer(player, null);
        presenter.onCues(group);
        assertEquals(Collections.singletonList(5_000_000L), cached);
        assertEquals(1, sinkCues(sink).size());

        // Re-attaching the same player with a handler suspends the presenter and empties the sink
        // at once, before any new cues arrive.
        presenter.attachPlayer(player, new AssHandler());
        assertTrue(presenter.suspended);
        assertEquals(0, sinkCues(sink).size());
        presenter.onCues(group);
        assertEquals(0, sinkCues(sink).size());

        // Dropping the handler brings the kept cue back to the sink without another onCues call.
        presenter.attachPlayer(player, null);
        assertEquals(1, sinkCues(sink).size());
        player.release();
    }

    /**
     * Reads the subtitle view's private cues field by reflection; a missing field becomes an
     * AssertionError, so the test fails instead of having to declare a checked exception.
     */
    @SuppressWarnings("unchecked")
    private static List<Cue> sinkCues(SubtitleOverlayView sink) {
        try {
            java.lang.reflect.Field field = sink.subtitleView.getClass().getDeclaredField("cues");
            field.setAccessible(true);
            return (List<Cue>) field.get(sink.subtitleView);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
