/*
 * Supplies one of two values from a wrapped context provider, chosen by kind. Kind 0 gives the
 * context's package name, and any other kind builds a new EventTransportFactory.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider implements ValueProvider {
    public final int kind;
    public final ValueProvider provider;

    public ContextProvider(ValueProvider valueProvider, int index) {
        this.kind = index;
        this.provider = valueProvider;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        ValueProvider valueProvider = this.provider;
        switch (i) {
            case 0:
                String packageName = ((Context) valueProvider.get()).getPackageName();
                // A null package name is reported through ProviderErrors, and null is still
                // returned afterwards.
                if (packageName == null) {
                    ProviderErrors.reportNull("Cannot return null from a non-@Nullable @Provides method");
                    packageName = null;
                }
                return packageName;
            default:
                Context context = (Context) valueProvider.get();
                // A new factory is built on each get, using the default priority and a fixed name
                // string.
                return new EventTransportFactory(Integer.valueOf(EventTransportFactory.DEFAULT_PRIORITY), context, "com.google.android.datatransport.events");
        }
    }
}
