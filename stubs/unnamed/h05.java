// Stand-in for a Compose runner under an obfuscated name (not served): runs a request in a scope; nothing here implements it.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public interface h05 {
    Object e(CoroutineScope scope, Object request, Continuation<? super kotlin.Unit> continuation);
}
