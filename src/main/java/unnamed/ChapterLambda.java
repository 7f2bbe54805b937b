/*
 * Runs a chapter row's click: onSelect receives the chapter first, and onDismiss runs only after
 * that returns. b delegates to invoke, so either interface runs the same two steps.
 */
package unnamed;

import kotlin.Unit;

/** A chapter row's click (kind 9): goes to the chapter, then the panel closes. */
public final class ChapterLambda implements Task, m92 {
    public final ChangeCallback onSelect;
    public final Chapter chapter;
    public final Task onDismiss;
    public final int kind;

    public ChapterLambda(ChangeCallback onSelect, Chapter chapter, Task onDismiss, int kind) {
        this.onSelect = onSelect;
        this.chapter = chapter;
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        onSelect.apply(chapter);
        onDismiss.invoke();
        return Unit.INSTANCE;
    }

    /**
     * The m92 entry point, which repeats the click through invoke.
     */
    @Override
    public final Object b() {
        return invoke();
    }
}
