/*
 * Wraps a provider so that its value is obtained at most once. It uses double-checked locking on
 * volatile fields, caches the result, and then drops the provider reference.
 */
package unnamed;

import com.google.firebase.inject.Provider;

public final class LazyProvider implements Provider
{
    /**
     * This sentinel marks "not yet computed", so a null result from the provider still counts as
     * cached.
     */
    public static final Object UNSET = new Object();

    public volatile Provider provider;
    public volatile Object value = UNSET;


    public LazyProvider(Provider provider)
    {
        this.provider = provider;
    }

    @Override
    public Object get()
    {
        Object obj = value;
        if (obj == UNSET) {
            synchronized (this) {
                // The value is re-read under the lock so that two threads racing past the first
                // check do not both call the provider.
                obj = value;
                if (obj == UNSET) {
                    obj = provider.get();
                    value = obj;
                    // The provider is cleared after value is set, so no later call reaches it.
                    provider = null;
                }
            }
        }
        return obj;
    }

}
