// Replaces androidx.biometric's FingerprintDialogFragment negative-button listener, inlined under another name: marks the press pending in the view model.
package unnamed;

import android.content.DialogInterface;

public final class NegativeButtonHandler implements DialogInterface.OnClickListener {
    public final FingerprintDialogFragment fragment;

    public NegativeButtonHandler(FingerprintDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FingerprintViewModel viewModel = fragment.viewModel;
        if (viewModel.negativeButtonPressPending == null) {
            viewModel.negativeButtonPressPending = new PendingValueHolder();
        }
        FingerprintViewModel.updateValue(viewModel.negativeButtonPressPending, Boolean.TRUE);
    }
}
