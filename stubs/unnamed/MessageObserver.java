// Replaces androidx.biometric's FingerprintDialogFragment help-message observer (kind 0), inlined under another name.
package unnamed;

import java.util.function.Consumer;

public final class MessageObserver implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public MessageObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Shows the message in the dialog's help text; the dialog resets after two seconds. */
    @Override
    public void accept(Object message) {
        FingerprintDialogFragment fragment = (FingerprintDialogFragment) this.target;
        fragment.handler.removeCallbacks(fragment.resetTask);
        if (fragment.errorText != null) {
            fragment.errorText.setText((CharSequence) message);
        }
        fragment.handler.postDelayed(fragment.resetTask, 2000);
    }
}
