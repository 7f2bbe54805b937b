// Replaces a renamed kotlin.coroutines.CoroutineContext.Key: the key of a context element.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ContextKey extends CoroutineContext.Key {
}
