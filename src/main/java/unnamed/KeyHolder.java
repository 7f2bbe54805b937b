package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Represents something that has a key, see {@link CoroutineContext.Key}
 */
public interface KeyHolder extends CoroutineContext {
    /**
     * Returns this holder's key typed as a CoroutineContext.Key.
     */
    CoroutineContext.Key getKey();
}
