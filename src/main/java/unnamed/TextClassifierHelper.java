/*
 * Gets the text view's classifier from the system TextClassificationManager. When the context
 * returns no such service, it falls back to TextClassifier.NO_OP.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public abstract class TextClassifierHelper {
    public static TextClassifier resolveTextClassifier(TextView textView) {
        TextClassificationManager textClassificationManager =
                textView.getContext().getSystemService(TextClassificationManager.class);
        return textClassificationManager != null
                ? textClassificationManager.getTextClassifier()
                : TextClassifier.NO_OP;
    }
}
