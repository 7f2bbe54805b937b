// Stand-in for appcompat's DropDownListView: a popup's list, with its pending hover check.
package unnamed;

import android.content.Context;
import android.widget.ListView;

public class PopupListView extends ListView {
    public Runnable pendingHoverCheck;

    public PopupListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
