/*
 * Builds a ProvidedEntry for a key; mode 0 adds the default policy and a true flag, and any other
 * mode adds neither.
 */
package unnamed;

public final class ConditionalRequest extends ValueProvider {
    public final int mode;

    public ConditionalRequest(int mode, Task selector) {
        super(selector);
        this.mode = mode;
    }

    @Override
    public final ProvidedEntry provide(Object key) {
        // A null key sets the eager flag in both branches.
        boolean eagerInitialization = key == null;
        switch (mode) {
            case 0:
                return new ProvidedEntry(this, key, eagerInitialization, EngineSettings.defaultPolicy, null, true);
            default:
                return new ProvidedEntry(this, key, eagerInitialization, null, null, false);
        }
    }
}
