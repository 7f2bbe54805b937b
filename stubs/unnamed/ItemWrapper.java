// Replaces Compose's context menu label of a text classification, inlined under another name: kind 1 labels the classification, kind 2 a RemoteAction.
package unnamed;

import android.app.RemoteAction;
import android.view.textclassifier.TextClassification;

public final class ItemWrapper implements ActionFunction2 {
    public final int kind;
    public final Object source;

    public ItemWrapper(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke(Object context) {
        CharSequence label = kind == 1 ? ((TextClassification) source).getLabel() : ((RemoteAction) source).getTitle();
        return label == null ? "" : label.toString();
    }
}
