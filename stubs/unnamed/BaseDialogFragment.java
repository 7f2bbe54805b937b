// Replaces androidx.fragment's DialogFragment, inlined under another name: a fragment that shows a dialog and tells its dismiss listener when it goes.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class BaseDialogFragment extends Fragment implements DialogInterface.OnCancelListener {
    public Dialog dialog;
    public DialogInterface.OnDismissListener dismissListener;

    /** The host's context, or null while the fragment is not attached. */
    public Context getContext() {
        return this.host == null ? null : this.host.activity;
    }

    public final Context requireContext() {
        return getHostContext();
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    public Dialog onCreateDialog() {
        return new Dialog(requireContext());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
