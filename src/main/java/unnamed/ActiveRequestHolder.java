/*
 * Keeps the current request in an atomic reference that starts as null, next to an aw3 queue;
 * fetchAsync runs a SuspendBlockLambda built from the holder and action inside
 * CoroutineHelper.scoped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;

public final class ActiveRequestHolder {
    public final AtomicReference activeRequest = new AtomicReference(null);
    public final aw3 queue = new aw3();

    public static Object fetchAsync(ActiveRequestHolder activeRequestHolder, ActionFunction2 actionFunction2, Continuation continuation) {
        activeRequestHolder.getClass();
        return CoroutineHelper.scoped(new SuspendBlockLambda(activeRequestHolder, actionFunction2, null, 4), continuation);
    }
}
