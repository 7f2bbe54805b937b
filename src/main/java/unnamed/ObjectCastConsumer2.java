package unnamed;

import kotlin.Unit;

/**
 * Restarts SettingsComposablesKt.showHeader with the arguments of its last composition. The kind is kept as the lambda was made; it selects nothing else.
 */
public final class ObjectCastConsumer2 implements SuspendFunction2 {
    public final String title;
    public final String subtitle;
    public final Task onClick;
    public final int flags;
    public final int kind;

    public ObjectCastConsumer2(String title, String subtitle, Task onClick, int flags, int kind) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        SettingsComposablesKt.showHeader(title, subtitle, onClick, (Composer) composer, CertUtil.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
