/*
 * Resolves the request's hostname through the resolver, then moves the shared state from an lf3
 * value to kf3.a with compare-and-set. The state begins at kf3.b. After the lookup, whether it
 * succeeds or throws UnknownHostException, the same loop runs, and a returns -1 in every path.
 */
package unnamed;

import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicReference;

public final class DnsLookupTask extends p96 {

    public final fg1 resolver;
    public final eg1 request;
    public final AtomicReference state;

    public DnsLookupTask(v96 lifecycleOwner, fg1 cache, eg1 request) {
        // The task name is the request's hostname followed by " dns".
        super(request.a.concat(" dns"), false);
        lifecycleOwner.getClass();
        this.resolver = cache;
        this.request = request;
        state = new AtomicReference<>(kf3.b);
    }

    @Override
    public final long a() {
        kf3 newState = kf3.a;
        AtomicReference state = this.state;
        String hostname = this.request.a;
        try {
            // lets the compiler accept the catch below
            if (false) {
                throw (UnknownHostException) null;
            }
            this.resolver.a(hostname);
            Object current;
            // Stops as soon as the state is not an lf3. The inner loop retries the swap only while
            // the reference still holds current. If another thread changes it, the outer loop
            // re-reads the state and re-checks its type.
            while (true) {
                current = state.get();
                mf3 currentState = (mf3) current;
                currentState.getClass();
                if (!(currentState instanceof lf3)) {
                    break;
                }
                do {
                    if (state.compareAndSet(current, newState)) {
                        return -1L;
                    }
                } while (state.get() == current);
            }
            return -1L;
        } catch (UnknownHostException e) {
            while (true) {
                Object current = state.get();
                mf3 currentState = (mf3) current;
                currentState.getClass();
                if (!(currentState instanceof lf3)) {
                    return -1L;
                }
                do {
                    if (state.compareAndSet(current, newState)) {
                        return -1L;
                    }
                } while (state.get() == current);
            }
        }
    }
}
