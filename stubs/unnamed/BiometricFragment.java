// Replaces androidx.biometric's BiometricFragment on this app's own fragment classes: its view model; shows the platform's biometric prompt and cancels it.
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public final class BiometricFragment extends Fragment {
    public FingerprintViewModel viewModel;
    public CancellationSignal cancellationSignal;

    /** A prompt that allows the device credential has no negative button; pressing one reports error 13 (negative button). */
    public void authenticate(Context context, androidx.biometric.BiometricPrompt.PromptInfo promptInfo, Executor executor,
            BiometricPrompt.AuthenticationCallback callback) {
        int authenticators = promptInfo.getAllowedAuthenticators();
        BiometricPrompt.Builder builder = new BiometricPrompt.Builder(context);
        builder.setTitle(promptInfo.getTitle());
        builder.setSubtitle(promptInfo.getSubtitle());
        builder.setDescription(promptInfo.getDescription());
        if (FocusHelper.isDeviceCredentialAllowed(authenticators)) {
            AndroidApiCompat.setAllowedAuthenticators(builder, authenticators);
        } else {
            CharSequence negativeText = promptInfo.getNegativeButtonText();
            builder.setNegativeButton(negativeText, executor, (dialog, which) -> callback.onAuthenticationError(13, negativeText));
        }
        this.cancellationSignal = new CancellationSignal();
        builder.build().authenticate(this.cancellationSignal, executor, callback);
    }

    /** canceledFrom tells who asked (3 is the client); the platform prompt needs no reason. */
    public void cancel(int canceledFrom) {
        if (this.cancellationSignal != null) {
            this.cancellationSignal.cancel();
            this.cancellationSignal = null;
        }
    }
}
