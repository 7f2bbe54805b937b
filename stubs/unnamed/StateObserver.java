// Replaces androidx.biometric's FingerprintDialogFragment dialog-state observer (kind 4), inlined under another name.
package unnamed;

import java.util.function.Consumer;

public final class StateObserver implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public StateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** State 2 is an error: the help text turns to the error color, and the dialog resets after two seconds. */
    @Override
    public void accept(Object state) {
        FingerprintDialogFragment fragment = (FingerprintDialogFragment) this.target;
        fragment.handler.removeCallbacks(fragment.resetTask);
        if (fragment.errorText != null) {
            fragment.errorText.setTextColor(((Integer) state) == 2 ? fragment.errorColor : fragment.secondaryColor);
        }
        fragment.handler.postDelayed(fragment.resetTask, 2000);
    }
}
