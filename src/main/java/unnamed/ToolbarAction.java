/*
 * Runnable that performs one toolbar operation chosen at construction: kind 0 collapses the
 * expanded action view, and any other kind invalidates the menu.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarAction implements Runnable {
    public final int kind;
    public final Toolbar toolbar;

    public ToolbarAction(Toolbar toolbar, int i) {
        this.kind = i;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Collapses the currently expanded action view, if there is one.
                this.toolbar.collapseActionView();
                return;
            default:
                // Every kind other than 0 lands here.
                this.toolbar.invalidateMenu();
                return;
        }
    }
}
