// Replaces Firebase components' Deferred.DeferredHandler, inlined under another name.
package unnamed;

import com.google.firebase.inject.Provider;

public interface ProviderCallback {
    void onProvided(Provider provider);
}
