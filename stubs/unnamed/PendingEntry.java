// Replaces Compose's bring-into-view request entry, inlined under another name: where its bounds come from and who waits for it.
package unnamed;

import kotlin.coroutines.Continuation;

public final class PendingEntry {
    public final BoundsSource producer;
    public final Continuation<Object> continuation;

    public PendingEntry(BoundsSource producer, Continuation<Object> continuation) {
        this.producer = producer;
        this.continuation = continuation;
    }
}
