/*
 * Holds every argument of a content renderer call so that call can be run later as a two-argument
 * function that takes a composer and a change value. On invoke it casts the first argument to
 * Composer and requires the second to be a non-null Integer. It then passes both stored bit words
 * through CertUtil.normalize and calls Content.ContentRenderer with all stored values, returning
 * Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableContentWrapper implements SuspendFunction2 {

    public final Task task1;
    public final Task task2;
    public final Task task3;
    public final Task task4;
    public final Task task5;
    public final Task task6;
    public final boolean showTitle;
    public final boolean useBackdrop;
    public final ActionFunction2 action1;
    public final ActionFunction2 action2;
    public final ActionFunction2 action3;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean loading;
    /**
     * Bit words forwarded to ContentRenderer after normalizing; they are fixed at construction and
     * are not read from the change argument.
     */
    public final int flags;
    public final int changedFlags;
    public final String label;

    public ComposableContentWrapper(boolean showTitle, boolean useBackdrop, Task task1, Task task2, Task task3, Task task4, Task task5, Task task6, String label, ActionFunction2 action1, ActionFunction2 action2, ActionFunction2 action3, boolean flagA, boolean flagB, boolean loading, int flags, int changedFlags) {
        this.showTitle = showTitle;
        this.useBackdrop = useBackdrop;
        this.task1 = task1;
        this.task2 = task2;
        this.task3 = task3;
        this.task4 = task4;
        this.task5 = task5;
        this.task6 = task6;
        this.label = label;
        this.action1 = action1;
        this.action2 = action2;
        this.action3 = action3;
        this.flagA = flagA;
        this.flagB = flagB;
        this.loading = loading;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int normalizedFlags;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The change argument is only type-checked and its value is never read. Before
        // normalizing, flags gets its lowest bit set, so stored flags of 4 go to normalize as 5.
        normalizedFlags = CertUtil.normalize(this.flags | 1);
        int normalizedChanged = CertUtil.normalize(this.changedFlags);
        Content.ContentRenderer(this.showTitle, this.useBackdrop, this.task1, this.task2, this.task3, this.task4, this.task5, this.task6, this.label, this.action1, this.action2, this.action3, this.flagA, this.flagB, this.loading, composer, normalizedFlags, normalizedChanged);
        return Unit.INSTANCE;
    }
}
