// Replaces Compose's produceState under another name: the producer runs in the composition's scope and its writes recompose; a new key starts it again.
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class dy5 {
    public static v16 k(Object initial, Object key, ca2 producer, ab2 composer, int changed) {
        Object slot = composer.Q();
        if (slot == kq0.a || !CertUtil.equal(((Object[]) slot)[0], key)) {
            if (slot != kq0.a) ((Job) ((Object[]) slot)[2]).cancel(null);
            v16 produced = new v16(initial);
            Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> producer.a(produced, continuation));
            slot = new Object[]{key, produced, job};
            composer.n0(slot);
        }
        return (v16) ((Object[]) slot)[1];
    }
}
