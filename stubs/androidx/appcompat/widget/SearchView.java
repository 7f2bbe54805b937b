// Stand-in for appcompat's SearchView (androidx.appcompat, not served): only its query field, which may owe the keyboard a show request.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SearchView {
    public static class SearchAutoComplete extends AutoCompleteTextView {
        /** Set while a request to show the soft keyboard waits for the field to take focus. */
        public boolean R;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
