package unnamed;

import kotlin.Unit;

/**
 * Restarts SettingsComposablesKt.showSectionTitle with the arguments of its last composition. The kind is kept as the lambda was made; it selects nothing else.
 */
public final class SectionTitleHolder implements SuspendFunction2 {
    public final String title;
    public final Task onClick;
    public final int flags;
    public final int kind;

    public SectionTitleHolder(String title, Task onClick, int flags, int kind) {
        this.title = title;
        this.onClick = onClick;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        SettingsComposablesKt.showSectionTitle(title, onClick, (Composer) composer, CertUtil.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
