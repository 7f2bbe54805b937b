// Replaces Guava's SettableFuture (used by Firebase's DirectBootUtils), inlined under another name: a result set from the future it follows.
package unnamed;

public final class PendingResult extends FutureBase {
}
