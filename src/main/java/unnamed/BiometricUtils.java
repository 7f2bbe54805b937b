/*
 * Static helper that reads the authentication type from a platform BiometricPrompt result.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public abstract class BiometricUtils {
    public static int getAuthenticationType(BiometricPrompt.AuthenticationResult authenticationResult) {
        return authenticationResult.getAuthenticationType();
    }
}
