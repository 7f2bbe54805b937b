/*
 * Checks that DanmakuSettings.coerced() pulls each out-of-range number back to a range bound while
 * carrying the five flags through unchanged, and that DEFAULT comes back equal after coercion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlayerDanmakuSettingsTest {
    @Test
    public void coercedClampsEveryNumberAndKeepsEveryFlag() {
        // Every number starts outside its range, so each assertion below shows one bound: delay
        // -45 rises to -30, topOffset 0.5 falls to 0.3, maxTopLines -1 rises to 0, and speed 0.1
        // rises to 0.5.
        DanmakuSettings wild = new DanmakuSettings(false, -45.0f, 0.5f, 0.5f, 40, -1, 20, 40.0f, 1.5f, 0.1f, true, 12.0f, true, false, false);

        DanmakuSettings coerced = wild.coerced();
        assertFalse(coerced.enabled);
        assertEquals(-30.0f, coerced.delay, 0.0f);
        assertEquals(0.3f, coerced.topOffset, 0.0f);
        assertEquals(1.0f, coerced.lineHeight, 0.0f);
        assertEquals(30, coerced.maxScrollLines);
        assertEquals(0, coerced.maxTopLines);
        assertEquals(15, coerced.maxBottomLines);
        assertEquals(36.0f, coerced.fontSize, 0.0f);
        assertEquals(1.0f, coerced.opacity, 0.0f);
        assertEquals(0.5f, coerced.speed, 0.0f);
        assertEquals(10.0f, coerced.strokeWidth, 0.0f);
        assertTrue(coerced.bold);
        assertTrue(coerced.mergeDuplicates);
        assertFalse(coerced.preventOverlap);
        assertFalse(coerced.showHeatmap);

        // The defaults already lie inside the ranges.
        assertEquals(DanmakuSettings.DEFAULT, DanmakuSettings.DEFAULT.coerced());
    }
}
