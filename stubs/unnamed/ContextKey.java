// Replaces a renamed kotlin.coroutines.CoroutineContext.Key: the key of a context element.
package unnamed;

public interface ContextKey {
}
