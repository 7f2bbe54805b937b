package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

/**
 * Deletions are offered to ma5.t first. The wrapped connection handles them only when ma5.t
 * returns false.
 */
public final class EditorInputConnection extends InputConnectionWrapper {

    public final TextView editText;

    public EditorInputConnection(EditorInfo info, InputConnection inputConnection,
            TextView editText) {
        // false means the wrapped target cannot be replaced through setTarget.
        super(inputConnection, false);
        this.editText = editText;
        // fn1 receives the editor info only when fn1.d() is true.
        if (fn1.d()) {
            fn1.a().i(info);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        return ma5.t(this, editText.getEditableText(), beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // Same as above, with true selecting code-point counting.
        return ma5.t(this, editText.getEditableText(), beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
