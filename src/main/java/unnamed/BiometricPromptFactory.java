/*
 * Adapts an AuthenticationListener to the platform BiometricPrompt callback type by wrapping it in
 * a new AuthenticationCallbackBridge.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public abstract class BiometricPromptFactory {

    public static BiometricPrompt.AuthenticationCallback createAuthenticationCallback(AuthenticationListener listener) {
        return new AuthenticationCallbackBridge(listener);
    }
}
