/*
 * Shows a fingerprint prompt dialog whose text comes from a FingerprintViewModel shared through
 * the host activity's ViewModelStore. onCreate fetches that view model, observes its dialogState
 * and helpMessage holders, and resolves the error and secondary text colors. onCreateDialog builds
 * the AlertDialog from the view model's PromptInfo. onResume and onCancel write values back into
 * the view model's holders, and onPause drops any work still queued on the main-thread handler.
 * Each holder is created on first use by whichever method reaches it first.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.biometric.BiometricPrompt;
import kotlin.jvm.internal.ClassReference;

public class FingerprintDialogFragment extends BaseDialogFragment {
    public TextView errorText;
    public ImageView fingerprintIcon;

    @Override
    public final void onPause() {
        this.called = true;
        Handler handler = this.handler;
        // A null token removes every pending callback and message on this handler, so nothing
        // queued earlier runs while the fragment is paused.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        this.called = true;
        FingerprintViewModel fingerprintViewModel = this.viewModel;
        // Every resume clears dialogPreviousState to 0 first, whatever state the dialog was in
        // before it paused.
        fingerprintViewModel.dialogPreviousState = 0;
        fingerprintViewModel.setDialogState(1);
        FingerprintViewModel fingerprintViewModel2 = this.viewModel;
        String touchMessage = getString(com.renvorio.capyplayer.R.string.fingerprint_dialog_touch_sensor);
        PendingValueHolder helpMessage = fingerprintViewModel2.helpMessage;
        // The holder is created lazily and stored back on the view model, so later readers and
        // observers share this same instance.
        if (helpMessage == null) {
            helpMessage = new PendingValueHolder();
            fingerprintViewModel2.helpMessage = helpMessage;
        }
        FingerprintViewModel.updateValue(helpMessage, touchMessage);
    }

    @Override
    public final Dialog onCreateDialog() {
        CharSequence negativeText = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        BiometricPrompt.PromptInfo promptInfo = this.viewModel.promptInfo;
        // With no PromptInfo the title is null.
        builder.setTitle(promptInfo != null ? promptInfo.getTitle() : null);
        View view = LayoutInflater.from(builder.getContext()).inflate(com.renvorio.capyplayer.R.layout.fingerprint_dialog_layout, null);
        TextView textView = (TextView) view.findViewById(com.renvorio.capyplayer.R.id.fingerprint_subtitle);
        if (textView != null) {
            BiometricPrompt.PromptInfo subtitleInfo = this.viewModel.promptInfo;
            CharSequence subtitle = subtitleInfo != null ? subtitleInfo.getSubtitle() : null;
            // TextUtils.isEmpty treats null and "" alike, so a missing PromptInfo or an empty
            // subtitle hides the view with 8 (GONE); otherwise 0 (VISIBLE) shows the text.
            if (TextUtils.isEmpty(subtitle)) {
                textView.setVisibility(8);
            } else {
                textView.setVisibility(0);
                textView.setText(subtitle);
            }
        }
        // The description follows the same show-or-hide rule as the subtitle.
        TextView textView2 = (TextView) view.findViewById(com.renvorio.capyplayer.R.id.fingerprint_description);
        if (textView2 != null) {
            BiometricPrompt.PromptInfo descriptionInfo = this.viewModel.promptInfo;
            CharSequence description = descriptionInfo != null ? descriptionInfo.getDescription() : null;
            if (TextUtils.isEmpty(description)) {
                textView2.setVisibility(8);
            } else {
                textView2.setVisibility(0);
                textView2.setText(description);
            }
        }
        // Both views are kept in fields, which stay null until this method has run.
        this.fingerprintIcon = (ImageView) view.findViewById(com.renvorio.capyplayer.R.id.fingerprint_icon);
        this.errorText = (TextView) view.findViewById(com.renvorio.capyplayer.R.id.fingerprint_error);
        // Negative button label precedence: the device-credential password string when device
        // credentials are allowed; otherwise the view model's negativeButtonText; otherwise
        // PromptInfo's negative text with null turned into ""; and null when there is no
        // PromptInfo at all.
        if (FocusHelper.isDeviceCredentialAllowed(this.viewModel.getAllowedAuthenticators())) {
            negativeText = getString(com.renvorio.capyplayer.R.string.confirm_device_credential_password);
        } else {
            FingerprintViewModel fingerprintViewModel = this.viewModel;
            String buttonText = fingerprintViewModel.negativeButtonText;
            if (buttonText != null) {
                negativeText = buttonText;
            } else {
                BiometricPrompt.PromptInfo negativeInfo = fingerprintViewModel.promptInfo;
                if (negativeInfo != null) {
                    negativeText = negativeInfo.getNegativeButtonText();
                    if (negativeText == null) {
                        negativeText = "";
                    }
                }
            }
        }
        NegativeButtonHandler negativeListener = new NegativeButtonHandler(this);
        builder.setNegativeButton(negativeText, negativeListener);
        builder.setView(view);
        Dialog dialog = builder.create();
        // Touches outside the dialog do not cancel it, so they never reach onCancel.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Resolves attr in the context's theme, then reads the color from the resource that the
     * attribute points to. When the fragment has no context or activity, it logs a warning and
     * returns 0.
     */
    public final int getThemedColor(int attr) {
        Context context = getContext();
        Context activity = getActivity();
        if (context == null || activity == null) {
            Log.w("FingerprintFragment", "Unable to get themed color. Context or activity is null.");
            return 0;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        // typedValue.data is used as a style resource id, and index 0 of the result is the single
        // requested attribute; the TypedArray is recycled after that one read.
        TypedArray styledAttributes = activity.obtainStyledAttributes(typedValue.data, new int[]{attr});
        int color = styledAttributes.getColor(0, 0);
        styledAttributes.recycle();
        return color;
    }

    public FingerprintViewModel viewModel;
    /**
     * Bound to the main looper, so work posted here runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskRunner resetTask = new TaskRunner(8, this);
    public int errorColor;
    public int secondaryColor;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        FingerprintViewModel fingerprintViewModel = this.viewModel;
        // Cancellation is reported only by posting TRUE to the view model's cancelPending holder;
        // this fragment does nothing else on cancel.
        PendingValueHolder cancelPending = fingerprintViewModel.cancelPending;
        if (cancelPending == null) {
            cancelPending = new PendingValueHolder();
            fingerprintViewModel.cancelPending = cancelPending;
        }
        FingerprintViewModel.updateValue(cancelPending, Boolean.TRUE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view model is taken from the activity's store, not the fragment's, so it is shared
        // with anything else that reads that store under the same key.
        ComponentActivity activity = (ComponentActivity) getActivity();
        if (activity != null) {
            ViewModelStore store = activity.getViewModelStore();
            ExecutorSource provider = new ExecutorSource(store, FingerprintViewModel::new, CreationExtras.EMPTY);
            ClassReference modelClass = TypeReference.of(FingerprintViewModel.class);
            String qualifiedName = modelClass.getQualifiedName();
            // The lookup key needs the class's qualified name, which local and anonymous classes
            // lack, so in that case no view model is fetched.
            if (qualifiedName == null) {
                Checks.illegalArgument("Local and anonymous classes can not be ViewModels");
                return;
            }
            // Example key: the DefaultKey prefix followed by unnamed.FingerprintViewModel.
            FingerprintViewModel fingerprintViewModel = (FingerprintViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            this.viewModel = fingerprintViewModel;
            PendingValueHolder dialogState = fingerprintViewModel.dialogState;
            if (dialogState == null) {
                dialogState = new PendingValueHolder();
                fingerprintViewModel.dialogState = dialogState;
            }
            // Both observers are registered with this fragment as their owner.
            dialogState.observe(this, new StateObserver(4, this));
            FingerprintViewModel fingerprintViewModel2 = this.viewModel;
            PendingValueHolder helpMessage = fingerprintViewModel2.helpMessage;
            if (helpMessage == null) {
                helpMessage = new PendingValueHolder();
                fingerprintViewModel2.helpMessage = helpMessage;
            }
            helpMessage.observe(this, new MessageObserver(0, this));
        }
        // These run even when no activity was found; getThemedColor then returns 0 for both
        // colors.
        this.errorColor = getThemedColor(ThemeColors.getErrorColorAttr());
        this.secondaryColor = getThemedColor(android.R.attr.textColorSecondary);
    }
}
