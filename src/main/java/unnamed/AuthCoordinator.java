package unnamed;

import android.app.Activity;
import android.app.Application;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

import com.renvorio.capyplayer.MainActivity;


/**
 * One authentication: the prompt built from Dart's strings, the prompt's reports on the main
 * thread, and the result handed to the plugin once the prompt ends.
 */
public final class AuthCoordinator implements AuthenticationListener, Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public final StreamBuilder lifecycle;
    public final MainActivity activity;
    public final Good callbacks;
    public final androidx.biometric.BiometricPrompt.PromptInfo promptInfo;
    public final BiometricPrompt.AuthenticationCallback clientCallback;
    public BiometricClient biometricClient;

    /** With the device credential allowed the prompt offers it instead of a cancel button. */
    public AuthCoordinator(StreamBuilder lifecycle, MainActivity activity, AuthOptions options, AuthStrings strings, Good callbacks, boolean deviceCredentialAllowed) {
        this.lifecycle = lifecycle;
        this.activity = activity;
        this.callbacks = callbacks;
        androidx.biometric.BiometricPrompt.PromptInfo.Builder builder = new androidx.biometric.BiometricPrompt.PromptInfo.Builder()
                .setTitle(strings.signInTitle)
                .setDescription(strings.reason)
                .setAllowedAuthenticators(deviceCredentialAllowed ? 0x80FF : 0xFF);
        if (!deviceCredentialAllowed) {
            builder.setNegativeButtonText(strings.cancelButton);
        }
        this.promptInfo = builder.build();
        this.clientCallback = BiometricPromptFactory.createAuthenticationCallback(this);
    }

    /** A success has no error message. */
    @Override
    public void onSuccess(BiometricPrompt.AuthenticationResult result) {
        complete(new AuthResult(null, null));
    }

    /** An error (cancel included) ends the prompt with its message. */
    @Override
    public void onError(int errorCode, CharSequence errorMessage) {
        complete(new AuthResult(null, String.valueOf(errorMessage)));
    }

    /** The prompt shows help itself and stays up. */
    @Override
    public void onHelp(CharSequence helpMessage) {
    }

    /** A finger that isn't recognised leaves the prompt up for another try. */
    @Override
    public void onFailure() {
    }

    public void complete(AuthResult result) {
        if (this.lifecycle != null) {
            this.lifecycle.removeListener(this);
        } else {
            this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
        this.callbacks.invoke(result);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
