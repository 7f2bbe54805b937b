// Replaces Compose's ProvidableCompositionLocal under another name: nothing provides a value here, so a read gives the default.
package unnamed;

public final class ul1 {
    public final m92 defaultValue;

    public ul1(int kind, m92 defaultValue) {
        this.defaultValue = defaultValue;
    }
}
