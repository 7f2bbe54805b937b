package unnamed;

import kotlin.Unit;

/** The semantics block of a settings row (enabled or not); the UI engine, not here, runs it for accessibility services. */
public final class EnabledSemantics implements Callback {
    public final boolean enabled;
    public final int kind;

    public EnabledSemantics(boolean enabled, int kind) {
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object properties) {
        return Unit.INSTANCE;
    }
}
