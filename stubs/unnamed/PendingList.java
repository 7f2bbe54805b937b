// Replaces Compose's bring-into-view request queue, inlined under another name: the waiting requests, the newest last.
package unnamed;

public final class PendingList {
    public final EventBuffer entries = new EventBuffer();
}
