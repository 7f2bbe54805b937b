/*
 * Keeps observable state: readyState starts true and can only be set to true, while counter rises
 * by one on every markUpdated call, even when readyState does not change.
 */
package unnamed;

public final class ReadyTracker {
    public final BooleanState readyState = Colors.stateOf(Boolean.TRUE);
    public final LongState counter = new LongState(0L);

    public final BooleanState flag = Colors.stateOf(Boolean.FALSE);

    public final boolean getValue() {
        return ((Boolean) this.readyState.getValue()).booleanValue();
    }

    public final void markUpdated(boolean isVisible) {
        if (isVisible) {
            this.readyState.setValue(Boolean.TRUE);
        }
        LongState counter = this.counter;
        counter.set(counter.get() + 1L);
    }
}
