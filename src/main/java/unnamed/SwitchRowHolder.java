package unnamed;

import kotlin.Unit;

/**
 * Restarts SettingsComposablesKt.showSwitchRow with the arguments of its last composition. The kind is kept as the lambda was made; it selects nothing else.
 */
public final class SwitchRowHolder implements SuspendFunction2 {
    public final String title;
    public final boolean checked;
    public final ActionFunction2 onCheckedChange;
    public final int flags;
    public final int kind;

    public SwitchRowHolder(String title, boolean checked, ActionFunction2 onCheckedChange, int flags, int kind) {
        this.title = title;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        SettingsComposablesKt.showSwitchRow(title, checked, onCheckedChange, (Composer) composer, CertUtil.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
