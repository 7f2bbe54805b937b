/*
 * Runnable that completes a CountdownTarget with element once its count reaches zero. Case 0 only
 * checks the current count; other values decrement first, so a count of 2 needs two decrementing
 * runs and the second completes. A count already at zero decrements to -1 and does not complete.
 */
package unnamed;

public final class CountdownRunnable implements Runnable {
    public final int classIntVal;
    public final CountdownTarget dispatcher;
    public final Object element;

    public CountdownRunnable(CountdownTarget countdownTarget, Object obj, int i) {
        this.classIntVal = i;
        this.dispatcher = countdownTarget;
        this.element = obj;
    }

    @Override
    public final void run() {
        int i = this.classIntVal;
        Object obj = this.element;
        CountdownTarget countdownTarget = this.dispatcher;
        switch (i) {
            case 0:
                if (countdownTarget.count == 0) {
                    countdownTarget.complete(obj);
                    return;
                }
                return;
            default:
                int i2 = countdownTarget.count - 1;
                countdownTarget.count = i2;
                if (i2 == 0) {
                    countdownTarget.complete(obj);
                    return;
                }
                return;
        }
    }
}
