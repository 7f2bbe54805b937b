/*
 * Task whose invoke asks its RefreshTarget to refresh and then returns Unit, so it can stand in
 * for a Kotlin function that returns nothing.
 */
package unnamed;

import kotlin.Unit;

public final class ActionCallback2 implements Task {
    public final int kind;
    public final RefreshTarget owner;

    public ActionCallback2(RefreshTarget owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit result = Unit.INSTANCE;
        RefreshTarget target = this.owner;
        // Both branches call refresh, so every kind value, including unlisted ones, has the same
        // effect.
        switch (i) {
            case 0:
                target.refresh();
                return result;
            default:
                target.refresh();
                return result;
        }
    }
}
