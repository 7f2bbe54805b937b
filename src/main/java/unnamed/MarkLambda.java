package unnamed;

import kotlin.Unit;

/** A skip mark row's click (kind 0 the intro, 1 the outro): with no mark yet, marks the position and closes the panel; a set mark is cleared by a long press. */
public final class MarkLambda implements Task, m92 {
    public final Integer markTime;
    public final Task onMark;
    public final Task onDismiss;
    public final int kind;

    public MarkLambda(Integer markTime, Task onMark, Task onDismiss, int kind) {
        this.markTime = markTime;
        this.onMark = onMark;
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (markTime == null) {
            onMark.invoke();
            onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object b() {
        return invoke();
    }
}
