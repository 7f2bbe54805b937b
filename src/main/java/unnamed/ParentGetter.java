/*
 * Shared one-argument function that maps a ViewParent to its own parent, so callers can step up a
 * view hierarchy one level per call.
 */
package unnamed;

import android.view.ViewParent;

public final class ParentGetter extends FunctionAdapter implements ActionFunction2 {
    public static final ParentGetter INSTANCE = new ParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    public ParentGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewParent it = (ViewParent) obj;
        it.getClass();
        return it.getParent();
    }
}
