/*
 * Connects a Flutter host API to the Android biometric prompt. Attaching to the engine registers
 * this object as the BiometricHostApi handler on the engine's messenger. Attaching to an activity
 * captures that activity with its BiometricManager, KeyguardManager and lifecycle, and detaching
 * clears the activity and lifecycle again. authenticate checks the captured objects, marks a
 * prompt as running, then builds an AuthCoordinator and a BiometricClient that report back through
 * a callback holding the caller's continuation. cancelAuthentication reaches the running prompt
 * through the stored coordinator and cancels its androidx BiometricFragment.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.biometric.BiometricManager;

import com.renvorio.capyplayer.MainActivity;

import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class BiometricPromptPlugin implements FlutterPlugin, ActivityAware, BiometricHostApi {

    /**
     * Set on every attach and nulled on detach; authenticate reads it once at the start and
     * answers NO_ACTIVITY while it is null.
     */
    public MainActivity activity;

    public BiometricManager deviceCredentials;
    public KeyguardManager keyguard;
    public StreamBuilder lifecycle;

    /**
     * Set when a prompt starts and checked first in authenticate, so a second request while one
     * runs gets ALREADY_IN_PROGRESS; cancelAuthentication does nothing while it is false.
     */
    public final AtomicBoolean inProgress = new AtomicBoolean(false);

    /**
     * Coordinator of the current prompt, kept so cancelAuthentication can reach its client, and
     * cleared there.
     */
    public AuthCoordinator authCoordinator;

    @Override
    public void onAttachedToActivity(ActivityBindings binding) {
        // getClass() throws NullPointerException on a null binding, so a missing binding fails
        // here before any field changes.
        binding.getClass();
        ActivityBindings activityBinding = (ActivityBindings) binding;
        MainActivity activity = (MainActivity) activityBinding.activity;
        this.activity = activity;
        Context baseContext = activity.getBaseContext();
        this.deviceCredentials = BiometricManager.from(this.activity);
        // "keyguard" is the value of Context.KEYGUARD_SERVICE.
        this.keyguard = (KeyguardManager) baseContext.getSystemService("keyguard");
        this.lifecycle = ((HiddenLifecycleReference) activityBinding.lifecycleRef).getLifecycle();
    }

    @Override
    public void onAttachedToEngine(RendererDependencies binding) {
        BinaryMessenger config = binding.config;
        config.getClass();
        // Registers this object for host API calls arriving on the engine's messenger;
        // onDetachedFromEngine repeats the call with null in its place.
        BiometricHostApiSetup.setUp(BiometricHostApi.COMPANION, config, this);
    }

    /**
     * The managers stay set, but without an activity authenticate answers NO_ACTIVITY until the
     * next attach.
     */
    @Override
    public void onDetachedFromActivity() {
        this.lifecycle = null;
        this.activity = null;
    }

    /**
     * onReattachedToActivityForConfigChanges fills these fields again from the recreated activity.
     */
    @Override
    public void onDetachedFromActivityForConfigChanges() {
        this.lifecycle = null;
        this.activity = null;
    }

    @Override
    public void onDetachedFromEngine(RendererDependencies binding) {
        BinaryMessenger config = binding.config;
        config.getClass();
        BiometricHostApiSetup.setUp(BiometricHostApi.COMPANION, config, null);
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityBindings binding) {
        binding.getClass();
        ActivityBindings activityBinding = (ActivityBindings) binding;
        MainActivity activity = (MainActivity) activityBinding.activity;
        this.activity = activity;
        Context baseContext = activity.getBaseContext();
        this.deviceCredentials = BiometricManager.from(this.activity);
        this.keyguard = (KeyguardManager) baseContext.getSystemService("keyguard");
        this.lifecycle = ((HiddenLifecycleReference) activityBinding.lifecycleRef).getLifecycle();
    }

    /**
     * Answers at once with an AuthResult when a check fails, otherwise suspends the caller until
     * the prompt callbacks resume the continuation. The checks run in order: already running, then
     * no or finishing activity, then no credentials.
     */
    public final Object authenticate(final AuthOptions options, final AuthStrings strings, final Continuation continuation) {
        MainActivity activity = this.activity;

        if (this.inProgress.get()) {
            return new AuthResult(AuthErrorCode.ALREADY_IN_PROGRESS, null);
        }
        if (activity == null || activity.isFinishing()) {
            return new AuthResult(AuthErrorCode.NO_ACTIVITY, null);
        }
        if (activity == null) {
            return new AuthResult(AuthErrorCode.NOT_FRAGMENT_ACTIVITY, null);
        }
        KeyguardManager keyguard = this.keyguard;
        // Passes when the keyguard reports a secure lock; otherwise BiometricManager is asked
        // about BIOMETRIC_WEAK (255), where 0 means BIOMETRIC_SUCCESS. Example: no screen lock and
        // no enrolled biometric gives NO_CREDENTIALS.
        if (!(keyguard != null && keyguard.isDeviceSecure())) {
            final BiometricManager deviceCredentials = this.deviceCredentials;
            if (deviceCredentials == null || deviceCredentials.canAuthenticate(255) != 0) {
                return new AuthResult(AuthErrorCode.NO_CREDENTIALS, null);
            }
        }

        // Set before the prompt is built, so calls arriving while it is shown see
        // ALREADY_IN_PROGRESS.
        this.inProgress.set(true);
        boolean deviceCredentialAllowed = false;
        if (options.allowDeviceCredentials) {
            boolean deviceSecure;
            // BiometricManager accepts DEVICE_CREDENTIAL (32768) on its own only from API 30, so
            // older versions use the keyguard's secure state instead.
            if (Build.VERSION.SDK_INT >= 30) {
                final BiometricManager deviceCredentials2 = this.deviceCredentials;
                deviceSecure = (deviceCredentials2 != null && deviceCredentials2.canAuthenticate(32768) == 0);
            } else {
                deviceSecure = (this.keyguard != null && this.keyguard.isDeviceSecure());
            }
            // Device credentials are offered only when the options ask for them and the device has
            // one; otherwise deviceCredentialAllowed stays false.
            if (deviceSecure) {
                deviceCredentialAllowed = true;
            }
        }

        // Completed by the callbacks once the prompt reports a result.
        final SafeContinuation result = new SafeContinuation(IntrinsicsKt.intercepted(continuation), CoroutineSingletons.UNDECIDED);
        // Callback object given this plugin and the continuation; it carries the prompt's outcome
        // back to the suspended caller.
        final Good callbacks = new Good(this, result, 22);
        final StreamBuilder lifecycle = this.lifecycle;
        final AuthCoordinator coordinator = new AuthCoordinator(lifecycle, activity, options, strings, callbacks, deviceCredentialAllowed);
        // Stored before the client starts so cancelAuthentication can find the client while the
        // prompt is up.
        this.authCoordinator = coordinator;
        // With a Flutter lifecycle the coordinator listens there; without one it registers for
        // activity lifecycle callbacks on the application.
        if (lifecycle != null) {
            lifecycle.addListener(coordinator);
        } else {
            activity.getApplication().registerActivityLifecycleCallbacks(coordinator);
        }
        BiometricClient biometricClient = new BiometricClient(activity, coordinator.promptInfo, new MainThreadExecutor(0));
        coordinator.biometricClient = biometricClient;
        biometricClient.start(coordinator.clientCallback);
        // getOrThrow returns the value if the callbacks already resumed, rethrows if they resumed
        // with an exception, and otherwise returns the suspension marker.
        return result.getOrThrow();
    }

    /**
     * Returns true when nothing is running or the steps below complete, and false only if one of
     * them throws.
     */
    public final boolean cancelAuthentication() {
        try {
            if (this.inProgress.get()) {
                final AuthCoordinator coordinator = this.authCoordinator;
                if (coordinator != null) {
                    final BiometricClient biometricClient = coordinator.biometricClient;
                    if (biometricClient != null) {
                        final FragmentManager fragmentManager = (FragmentManager) biometricClient.fragmentManager;
                        if (fragmentManager == null) {
                            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
                        } else {
                            // Looks up the fragment androidx.biometric adds under this tag.
                            final BiometricFragment fragment = (BiometricFragment) fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment");
                            if (fragment == null) {
                                Log.e("BiometricPromptCompat", "Unable to cancel authentication. BiometricFragment not found.");
                            } else {
                                fragment.cancel(3);
                            }
                        }
                    }
                    // References are cleared even when the fragment manager or fragment was
                    // missing, so a later cancel finds nothing to act on.
                    coordinator.biometricClient = null;
                }
                this.authCoordinator = null;
            }
            return true;
        } catch (final Exception ex) {
            return false;
        }
    }
}
