// Stand-in for a Compose gesture source under an obfuscated name (not served): hands its events to a collector; nothing here implements it.
package unnamed;

import kotlin.coroutines.Continuation;

public interface dg1 {
    Object j(EventCollector collector, Continuation<? super kotlin.Unit> continuation);
}
