/*
 * Wraps the input connection of a TextView so that deletions requested by the input method go
 * through EmojiCompat. Each call reads the view's current editable text.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Deletions are offered to EmojiCompat first. The wrapped connection handles them only when
 * EmojiCompat returns false.
 */
public final class EditorInputConnection extends InputConnectionWrapper {

    public final TextView editText;

    public EditorInputConnection(EditorInfo info, InputConnection inputConnection,
            TextView editText) {
        // mutable is false, so setTarget cannot later swap the wrapped connection.
        super(inputConnection, false);
        this.editText = editText;
        // EmojiCompat receives the editor info only once it is configured.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(info);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // false means the lengths count UTF-16 chars.
        return EmojiCompat.handleDeleteSurroundingText(this, editText.getEditableText(), beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // true means the lengths count code points, matching this method's contract.
        return EmojiCompat.handleDeleteSurroundingText(this, editText.getEditableText(), beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
