/*
 * Describes a pending future in text taken from its completer.
 */
package unnamed;

public final class CompleterFuture extends SyncQueue {
    public final CompleterRef completer;

    public CompleterFuture(CompleterRef completerRef) {
        this.completer = completerRef;
    }

    @Override
    public final String pendingToString() {
        FutureCompleter futureCompleter = (FutureCompleter) this.completer.ref.get();
        // A null referent gives the fallback message; otherwise a tag of, say, load becomes
        // tag=[load].
        if (futureCompleter == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return TextConcat.concat("tag=[", String.valueOf(futureCompleter.tag), "]");
    }
}
