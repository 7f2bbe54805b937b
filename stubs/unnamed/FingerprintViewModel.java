// Replaces androidx.biometric's BiometricViewModel, inlined under another name: the prompt's info, its dialog state and help message, and its cancel and negative-button flags, as live values.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.biometric.BiometricPrompt;

public class FingerprintViewModel {
    public SignalProvider signalProvider;
    public PendingValueHolder dialogState;
    public PendingValueHolder helpMessage;
    public PendingValueHolder cancelPending;
    public PendingValueHolder negativeButtonPressPending;
    public BiometricPrompt.PromptInfo promptInfo;
    public int dialogPreviousState;
    public String negativeButtonText;

    /** The prompt's authenticators; with none set, weak biometrics, and the device credential where the prompt allows it. */
    public int getAllowedAuthenticators() {
        if (promptInfo == null) {
            return 0;
        }
        int authenticators = promptInfo.getAllowedAuthenticators();
        if (authenticators != 0) {
            return authenticators;
        }
        return promptInfo.isDeviceCredentialAllowed() ? 0x80FF : 0xFF;
    }

    public void setDialogState(int state) {
        if (this.dialogState == null) {
            this.dialogState = new PendingValueHolder();
        }
        updateValue(this.dialogState, Integer.valueOf(state));
    }

    /** Sets the value at once on the main thread; from any other thread it is posted there. */
    public static void updateValue(PendingValueHolder holder, Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            holder.deliver(value);
            return;
        }
        boolean postTask;
        synchronized (holder.lock) {
            postTask = holder.pendingValue == PendingValueHolder.NOT_SET;
            holder.pendingValue = value;
        }
        if (postTask) {
            new Handler(Looper.getMainLooper()).post(new TaskRunner(11, holder));
        }
    }
}
