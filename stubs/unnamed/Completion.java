// Replaces kotlinx.coroutines' CompletableDeferred under another name: a value that completes once.
package unnamed;

public interface Completion {
    boolean complete(Object value);
}
