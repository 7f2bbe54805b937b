// Replaces Firebase components' OptionalProvider, inlined under another name: a provider that is set once, later.
package unnamed;

import com.google.firebase.inject.Provider;

public final class DeferredProvider {
    public static final Provider EMPTY = () -> null;
    public ProviderCallback pendingCallback;
    public volatile Provider delegate = EMPTY;
}
