/*
 * Exercises FeatureFlags and ValueMessage. A builder writes into its own message, reached through
 * its instance field, while the default instance keeps its default values. ValueMessage holds
 * several typed values in one slot, and getValueCase names the field set last.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProtoMessagesTest {
    @Test
    public void builderSetsFlagsOnItsOwnMessageAndLeavesTheDefaultUntouched() {
        SettingsController builder = FeatureFlags.newBuilder();
        builder.setFlagThree(true);
        builder.setFlagSeven(true);
        FeatureFlags flags = (FeatureFlags) builder.instance;
        assertTrue(flags.getFlagThree());
        assertTrue(flags.getFlagSeven());
        assertFalse(flags.getFlagOne());
        assertFalse(FeatureFlags.getDefaultInstance().getFlagThree());
    }

    @Test
    public void valueFieldsShareOneSlotAndTheLastSetWins() {
        ValueMessage message = new ValueMessage();
        // 6 is the case with no value set. A long gives 1 and a string gives 4.
        assertEquals(6, message.getValueCase());
        message.setLongValue(42L);
        assertEquals(1, message.getValueCase());
        message.setStringValue("text");
        assertEquals(4, message.getValueCase());
        assertEquals("text", message.getStringValue());
        // A field that is not the current case reads as its default.
        assertEquals(0L, message.getLongValue());
        assertFalse(message.getBoolValue());
    }

    @Test
    public void namedBuilderWritesTheLabel() {
        NamedWrapper builder = ValueMessage.newBuilder();
        builder.setName("volume");
        assertEquals("volume", ((ValueMessage) builder.instance).getLabel());
        // An unset label reads as the empty string.
        assertEquals("", ValueMessage.getDefaultInstance().getLabel());
    }
}
