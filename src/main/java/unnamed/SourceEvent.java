/*
 * EventObject whose source must be an EventOwner; info is transient, so serialization drops it.
 */
package unnamed;

import java.util.EventObject;

public class SourceEvent extends EventObject {
    public final transient EventInfo info;

    public SourceEvent(EventOwner source, DetailedEventInfo info) {
        super(source);
        this.info = info;
    }

    public final EventOwner getOwner() {
        return (EventOwner) super.getSource();
    }
}
