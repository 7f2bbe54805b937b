// Stand-in for Play services' Phenotype flag-update registration (not rebuilt), inlined under another name: the executor updates run on.
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerRegistration {
    public final Executor executor;

    public ListenerRegistration(Executor executor) {
        this.executor = executor;
    }
}
