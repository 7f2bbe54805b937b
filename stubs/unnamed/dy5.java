// Replaces Compose's produceState under another name: the producer runs in the composition's scope and its writes recompose.
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class dy5 {
    public static v16 k(Object initial, Object key, ca2 producer, ab2 composer, int changed) {
        Object state = composer.Q();
        if (state == kq0.a) {
            v16 produced = new v16(initial);
            state = produced;
            composer.n0(state);
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> producer.a(produced, continuation));
        }
        return (v16) state;
    }
}
