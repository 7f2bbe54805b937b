/*
 * Two-argument function that holds every parameter of one TextWidgets.content call. When invoked
 * with a composer and an Integer, it makes that call and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class LayoutFunction implements SuspendFunction2 {
    public final Task firstAction;
    public final Task secondAction;
    public final Task thirdAction;
    public final Task fourthAction;
    public final KernelType kernelType;
    public final long value;
    public final LabelState label;
    public final boolean selected;
    public final boolean enabled;

    public LayoutFunction(boolean enabled, LabelState label, long value, KernelType kernelType, boolean selected, Task firstAction, Task secondAction, Task thirdAction, Task fourthAction, int mask) {
        this.enabled = enabled;
        this.label = label;
        this.value = value;
        this.kernelType = kernelType;
        this.selected = selected;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        // The first argument must be a b82, or the cast throws ClassCastException.
        b82 composer = (b82) p;
        ((Integer) p2).intValue();

        // The flags passed on come from CertUtil.updateFlags(1), not from the Integer argument,
        // which is only unboxed, so a null there throws NullPointerException.
        int flags = CertUtil.updateFlags(1);
        TextWidgets.content(this.enabled, this.label, this.value, this.kernelType, this.selected, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, composer, flags);
        return Unit.INSTANCE;
    }
}
