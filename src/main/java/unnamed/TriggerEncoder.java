/*
 * Encodes a TriggerEvent by writing its integer trigger under the "trigger" key; one shared
 * INSTANCE serves every call.
 */
package unnamed;

import java.io.IOException;

public final class TriggerEncoder implements t44 {
    public static final TriggerEncoder INSTANCE = new TriggerEncoder();
    public static final xv1 TRIGGER_KEY = xv1.a("trigger");

    @Override
    public final void a(Object value, Object context) throws IOException {
        TriggerEvent event = (TriggerEvent) value;
        ValueWriter writer = (ValueWriter) context;
        // The cast to TriggerEventData means any other TriggerEvent type fails with
        // ClassCastException.
        int trigger = ((TriggerEventData) event).trigger;
        writer.writeInt(TRIGGER_KEY, trigger);
    }
}
