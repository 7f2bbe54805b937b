/*
 * Click listener that builds one ToolbarMenuItem from the toolbar's context and the state's title
 * when it is constructed. On each click it passes that item to the state's window callback as a
 * menu selection. It does so only while a callback is set and windowCallbackEnabled is true.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class ToolbarMenuClickListener implements View.OnClickListener {
    public final ToolbarState state;
    public final ToolbarMenuItem item;

    public ToolbarMenuClickListener(ToolbarState state) {
        this.state = state;
        Context context = state.toolbar.getContext();
        CharSequence charSequence = state.title;
        ToolbarMenuItem menuItem = new ToolbarMenuItem();
        menuItem.itemFlags = 4096;
        menuItem.itemOrder = 4096;
        menuItem.iconTint = null;
        menuItem.iconTintMode = null;
        menuItem.hasIconTint = false;
        menuItem.hasIconTintMode = false;
        menuItem.iconSize = 16;
        menuItem.context = context;
        // The title is read once here, so reassigning state.title later does not change this item.
        menuItem.title = charSequence;
        this.item = menuItem;
    }


    @Override
    public final void onClick(View view) {
        Window.Callback callback = state.windowCallback;
        if (callback != null && state.windowCallbackEnabled) {
            callback.onMenuItemSelected(0, item);
        }
    }
}
