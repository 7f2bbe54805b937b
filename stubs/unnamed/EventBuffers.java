// Replaces androidx.collection's emptyObjectList(), inlined under another name: the shared empty list.
package unnamed;

public final class EventBuffers {
    public static final EventBuffer EMPTY = new EventBuffer();
}
