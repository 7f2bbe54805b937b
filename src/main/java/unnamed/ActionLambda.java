package unnamed;

import kotlin.Unit;

/** A set skip mark's long press (kind 3 the intro, 4 the outro): the mark action clears it, then the panel closes. */
public final class ActionLambda implements Task, m92 {
    public final Task action;
    public final Task onDismiss;
    public final int kind;

    public ActionLambda(Task action, Task onDismiss, int kind) {
        this.action = action;
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        onDismiss.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Object b() {
        return invoke();
    }
}
