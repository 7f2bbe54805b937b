/*
 * Exposes one ValueProvider through the ProviderSource interface, storing the reference as given.
 */
package unnamed;

public final class ProviderWrapper implements ProviderSource {
    public final ValueProvider provider;

    public ProviderWrapper(ValueProvider valueProvider) {
        this.provider = valueProvider;
    }
}
