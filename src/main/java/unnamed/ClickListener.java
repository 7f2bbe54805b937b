/*
 * Click handler whose action is chosen by classIntVal: case 0 dismisses the stored object, case 1
 * handles a dialog's three buttons, and other values collapse the toolbar's expanded action view.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ClickListener implements View.OnClickListener {
    public final int classIntVal;
    public final Object listener;

    public ClickListener(int i, Object obj) {
        this.classIntVal = i;
        this.listener = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classIntVal;
        Object obj = this.listener;
        switch (i) {
            case 0:
                ((Dismisser) obj).dismiss();
                return;
            case 1:
                DialogState dialogState = (DialogState) obj;
                Message message = null;
                // The clicked view is matched against the positive, negative, then neutral button;
                // a match counts only when that button has a message, and Message.obtain sends a
                // copy so the stored template stays reusable.
                if (view != dialogState.positiveButton || dialogState.positiveMessage == null) {
                    if (view != dialogState.negativeButton || dialogState.negativeMessage == null) {
                        if (view == dialogState.neutralButton && dialogState.neutralMessage != null) {
                            message = Message.obtain(dialogState.neutralMessage);
                        }
                    } else {
                        message = Message.obtain(dialogState.negativeMessage);
                    }
                } else {
                    message = Message.obtain(dialogState.positiveMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // For every click, even on a button with no message, a what=1 message carrying the
                // dialog result goes to the dialog's handler.
                dialogState.handler.obtainMessage(1, dialogState.result).sendToTarget();
                return;
            default:
                Toolbar toolbar = (Toolbar) obj;
                ActionItem actionItem = null;
                ToolbarState toolbarState = toolbar.A0;
                // Nothing happens when A0 is null or no item is expanded.
                if (!(toolbarState == null || (actionItem = toolbarState.expandedItem) == null)) {
                    actionItem.collapseActionView();
                    return;
                }
                return;
        }
    }
}
