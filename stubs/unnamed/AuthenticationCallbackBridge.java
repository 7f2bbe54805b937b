// Replaces androidx.biometric's platform prompt callback (AuthenticationCallbackProvider), inlined under another name: hands each report on to its listener.
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public final class AuthenticationCallbackBridge extends BiometricPrompt.AuthenticationCallback {
    public final AuthenticationListener listener;

    public AuthenticationCallbackBridge(AuthenticationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        listener.onError(errorCode, errString);
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        // Passes help text on to the listener, unlike androidx.biometric's platform callback,
        // which drops it because the system prompt shows it.
        listener.onHelp(helpString);
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        listener.onSuccess(result);
    }

    @Override
    public void onAuthenticationFailed() {
        listener.onFailure();
    }
}
