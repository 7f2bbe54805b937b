// Stands in for the player's Compose overlay content (its screen composable is not in the tree): holds what the overlay is composed from and composes nothing.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerOverlay implements Function2<Object, Object, Object> {
    public final StringResources strings;
    public final BasePlayerActivity activity;
    public final FontSpec fontSpec;
    public final int kind;

    public PlayerOverlay(StringResources strings, BasePlayerActivity activity, FontSpec fontSpec, int kind) {
        this.strings = strings;
        this.activity = activity;
        this.fontSpec = fontSpec;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
