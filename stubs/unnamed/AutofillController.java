// Replaces Compose's autofill manager of a host view: the view, its platform autofill manager, the node registry and a scratch rect.
package unnamed;

import android.graphics.Rect;

public final class AutofillController {
    public final Rect rect = new Rect();
    public final HoverHostView view;
    public final TypedHolder managerHolder;
    public final NodeRegistry registry;

    public AutofillController(HoverHostView view, TypedHolder managerHolder, NodeRegistry registry) {
        this.view = view;
        this.managerHolder = managerHolder;
        this.registry = registry;
    }
}
