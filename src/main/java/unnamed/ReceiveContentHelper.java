/*
 * Inserts received clip content into a TextView's editable text: the first non-null item replaces
 * the current selection, and each later one goes after a newline at the cursor. It returns null
 * once the items are applied, or returns the payload unchanged for content it does not handle.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class ReceiveContentHelper {
    public static ContentPayload handleReceivedContent(View view, ContentPayload contentPayload) {

        if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
            Log.d(LOG_TAG, "onReceive: " + contentPayload);
        }

        ContentInfo content = contentPayload.content;
        // Content from this source is handed back unhandled.
        if (content.getSource() == 2) {
            return contentPayload;
        }

        ClipData clip = content.getClip();
        int flags = content.getFlags();
        // Assumes the view is a TextView holding an Editable; any other view fails with
        // ClassCastException.
        TextView textView = (TextView) view;

        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean didFirst = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence clipItem;
            if ((flags & 1) != 0) {
                // Plain text only
                clipItem = item.coerceToText(context);
                if (clipItem instanceof Spanned) {
                    // Spanned text is turned into a plain String so no styling spans are inserted.
                    clipItem = clipItem.toString();
                }
            } else {
                // Styled text to retain formatting.
                clipItem = item.coerceToStyledText(context);
            }

            if (clipItem != null) {
                if (!didFirst) {
                    int startOfSelection = Selection.getSelectionStart(editable);
                    int endOfSelection = Selection.getSelectionEnd(editable);
                    // Orders a reversed selection and clamps a missing one (-1) to 0. Example:
                    // start 5 and end 2 give the range 2 to 5; no selection gives 0 to 0,
                    // inserting at the beginning.
                    final int start = Math.max(0, Math.min(startOfSelection, endOfSelection));
                    final int end = Math.max(0, Math.max(startOfSelection, endOfSelection));
                    // The cursor is collapsed to the range end before the replace, so it follows
                    // the inserted text and later items land after it.
                    Selection.setSelection(editable, end);
                    editable.replace(start, end, clipItem, 0, clipItem.length());
                    didFirst = true;
                }
                // Additional items are inserted on a new line.
                else {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), clipItem, 0, clipItem.length());
                }
            }
        }
        // Returns null even when no item produced text.
        return null;
    }

    static String LOG_TAG = "ReceiveContent";
}
