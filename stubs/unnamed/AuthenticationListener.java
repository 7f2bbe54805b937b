// Replaces androidx.biometric's AuthenticationCallbackProvider.Listener, inlined under another name: told what the platform prompt reports.
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public interface AuthenticationListener {
    void onSuccess(BiometricPrompt.AuthenticationResult result);

    void onError(int errorCode, CharSequence errorMessage);

    void onHelp(CharSequence helpMessage);

    void onFailure();
}
