// Replaces a Compose lambda class under another name: a node setter (kinds 0 to 3), or kind 29, the restart of ComposeSettingsComponents.SettingsDivider.
package unnamed;

public final class IndexedFunction implements SuspendFunction2 {
    public final int changed;
    public final int kind;

    public IndexedFunction(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind == 29) ComposeSettingsComponents.SettingsDivider(this.changed | 1, (Composer) composer);
        return kotlin.Unit.INSTANCE;
    }
}
