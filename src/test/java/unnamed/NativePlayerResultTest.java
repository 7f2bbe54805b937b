/*
 * Round-trips an ExitResult through an Intent. writeTo stores it, parsePlayerResult reads it back,
 * and toChannelValue builds the map that goes over the channel. The reason arrives as the enum
 * constant's name, and an Intent carrying no result makes parsing throw IllegalArgumentException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativePlayerResultTest {
    @Test
    public void resultWrittenByThePlayerReachesTheChannelAsWritten() {
        Intent intent = new Intent();
        new ExitResult("m1", "e2", 90_000L, 100_000L, true, ExitReason.USER_BACK, "r3", "s4", "ms5", "ps6").writeTo(intent);

        Map<String, Object> value = ExitResult.parsePlayerResult(intent).toChannelValue();
        assertEquals("m1", value.get("mediaId"));
        assertEquals("e2", value.get("episodeId"));
        assertEquals(90_000L, value.get("positionMs"));
        assertEquals(100_000L, value.get("durationMs"));
        assertEquals(true, value.get("finished"));
        // The reason is sent as the enum's name string, not the enum value.
        assertEquals("USER_BACK", value.get("reason"));
        assertEquals("ps6", value.get("playSessionId"));

        // An intent that carries no result is what PlayerFragment reports as INVALID_PLAYER_RESULT.
        assertThrows(IllegalArgumentException.class, () -> ExitResult.parsePlayerResult(new Intent()));
    }
}
