package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DanmakuLayoutTest {

    private static DanmakuSettings settings(int maxBottomLines) {
        return new DanmakuSettings(true, 0f, 0.5f, 1f, 5, 5, maxBottomLines, 20f, 1f, 1f, false, 1f, false, true, false);
    }

    private static DanmakuItem item(long id, int mode, long time) {
        DanmakuItem item = new DanmakuItem(new ItemData(id, time, "text", mode, 25, 0xFFFFFF));
        item.ttl = 4000L;
        item.layout.width = 200f;
        item.layout.height = 20f;
        item.state = ItemState.Measured;
        return item;
    }

    private static Displayer screen() {
        Displayer screen = new Displayer();
        screen.setWidth(1000);
        screen.setHeight(100);
        return screen;
    }

    // Bottom items go to the screen's bottom edge and stack upwards; a bottom line limit of 0
    // rejects them.
    @Test
    public void bottomItemsStackUpFromTheBottomEdge() {
        GridMeasureHelper layouter = new GridMeasureHelper(settings(2), 20);
        DanmakuItem first = item(1L, 4, 0L);
        DanmakuItem second = item(2L, 4, 0L);

        assertTrue(layouter.offer(first, 0L, screen(), new DanmakuConfig()));
        assertTrue(layouter.offer(second, 0L, screen(), new DanmakuConfig()));

        assertEquals(80f, first.layout.y, 0f);
        assertEquals(60f, second.layout.y, 0f);
        assertFalse(new GridMeasureHelper(settings(0), 20).offer(item(3L, 4, 0L), 0L, screen(), new DanmakuConfig()));
    }

    // A scroll item slides in from the right edge until it has left on the left: halfway through
    // the rolling duration, a 200-wide item on a 1000-wide screen is at x 400.
    @Test
    public void scrollItemSlidesAcrossTheScreen() {
        GridMeasureHelper layouter = new GridMeasureHelper(settings(2), 20);
        DanmakuConfig config = new DanmakuConfig();
        config.rollingDuration = 4000L;
        DanmakuItem scrolling = item(1L, 1, 1000L);

        layouter.put(scrolling, 3000L, screen(), config);

        assertEquals(400f, scrolling.layout.x, 0f);
        assertTrue(scrolling.layout.positioned);
    }
}
