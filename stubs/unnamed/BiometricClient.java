// Replaces androidx.biometric's BiometricPrompt on this app's own activity and fragment classes: adds the prompt's fragment to the activity and starts it.
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import com.renvorio.capyplayer.MainActivity;

import java.util.concurrent.Executor;

public final class BiometricClient {
    public static final String FRAGMENT_TAG = "androidx.biometric.BiometricFragment";

    public final MainActivity activity;
    public final androidx.biometric.BiometricPrompt.PromptInfo promptInfo;
    public final Executor executor;
    public final FragmentManager fragmentManager;

    public BiometricClient(MainActivity activity, androidx.biometric.BiometricPrompt.PromptInfo promptInfo, Executor executor) {
        this.activity = activity;
        this.promptInfo = promptInfo;
        this.executor = executor;
        this.fragmentManager = activity.fragmentController.host.fragmentManager;
    }

    /** Reuses the prompt's fragment if the activity already holds one. */
    public void start(BiometricPrompt.AuthenticationCallback callback) {
        BiometricFragment fragment = (BiometricFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new BiometricFragment();
            new FragmentTransaction(fragmentManager).add(0, fragment, FRAGMENT_TAG).commitInternal(true, false);
            fragmentManager.execPendingActions(true);
        }
        fragment.authenticate(activity, promptInfo, executor, callback);
    }
}
