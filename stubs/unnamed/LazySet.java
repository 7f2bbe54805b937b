// Replaces Firebase components' LazySet, inlined under another name: providers queue until the values are first read.
package unnamed;

import java.util.Set;

public final class LazySet {
    public final Set pendingProviders;
    public volatile Set values;

    public LazySet(Set pendingProviders) {
        this.pendingProviders = pendingProviders;
    }
}
