/*
 * Provider whose get() builds one of two objects, chosen by which constructor was used. Passing
 * (provider, dependency) sets kind 1, and get() builds a StoreService from the provider's
 * StoreSource and the holder's ContextElement. Passing (dependency, provider) sets kind 0, and
 * get() builds a data store through DisplayHelper.createDataStore. That store uses the holder's
 * Context as its file source and a coroutine scope made from the provider's ContextElement. The
 * argument order alone selects the behaviour.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory2 implements ObjectProvider {

    /**
     * Only the values 0 and 1 are ever set, each by one constructor.
     */
    public final int kind;
    public final InstanceHolder dependency;
    public final ObjectProvider provider;

    public ProviderFactory2(ObjectProvider provider, InstanceHolder dependency) {
        this.kind = 1;
        this.provider = provider;
        this.dependency = dependency;
    }

    public ProviderFactory2(InstanceHolder dependency, ObjectProvider provider) {
        this.kind = 0;
        this.dependency = dependency;
        this.provider = provider;
    }

    /**
     * Each call builds a new object and asks the inner provider again. Nothing is cached here.
     */
    public final Object get() {
        ProviderFactory2 ProviderFactory2 = this;
        switch(ProviderFactory2.kind) {
            case 0: {
                // get our dependency (context)
                Context context = (Context) ProviderFactory2.dependency.kind;

                // get provider input value
                ContextElement coroutineDispatcher = (ContextElement)ProviderFactory2.provider.get();

                DefaultValueFactory defaultValueFactory = new DefaultValueFactory(19);
                // The scope is built from whatever ContextElement the inner provider supplies, so
                // the store runs its work on that context.
                CoroutineScopes scope = CoroutineScopes.of(coroutineDispatcher);
                PlatformHelper platformHelper = PlatformHelper.ID_24;
                SessionState migrationList = new SessionState(26, defaultValueFactory);
                // The file producer is tied to the holder's Context.
                FileProducer produceFile = new FileProducer(context, 1);

                return DisplayHelper.createDataStore(platformHelper, migrationList, scope, produceFile);
            }
            case 1: {
                StoreSource dependency = (StoreSource)ProviderFactory2.provider.get();
                ContextElement coroutineContext = (ContextElement)ProviderFactory2.dependency.kind;
                return new StoreService(dependency, coroutineContext);
            }

            default: {
                // Throwing null raises a NullPointerException. Neither constructor sets a kind
                // other than 0 or 1.
                throw null;
            }
        }
    }
}
