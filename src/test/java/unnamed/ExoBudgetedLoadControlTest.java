/*
 * Checks that BudgetedLoadControl, wrapping a default load control with a BufferConfig, allows
 * preloading the next period until one block has been allocated from the player's allocator.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.Allocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExoBudgetedLoadControlTest {
    @Test
    public void preloadingStopsOnceTheSharedBufferHoldsTheBudget() {
        BudgetedLoadControl control = new BudgetedLoadControl(new DefaultLoadControl.Builder().build(),
                new BufferConfig(15000, 65536, 750, 2000));
        PlayerId playerId = new PlayerId("main");
        // The player id is prepared first; with nothing allocated yet, preloading may go on.
        control.onPrepared(playerId);
        MediaSource.MediaPeriodId next = new MediaSource.MediaPeriodId(new Object());
        assertTrue(control.shouldContinuePreloading(playerId, Timeline.EMPTY, next, 0L));

        Allocator allocator = control.getAllocator(playerId);
        // A single allocation, never released within the test, is enough to turn the answer to
        // false.
        allocator.allocate();

        assertFalse(control.shouldContinuePreloading(playerId, Timeline.EMPTY, next, 0L));
    }
}
