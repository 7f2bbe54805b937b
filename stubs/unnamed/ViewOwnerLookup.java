// Replaces Compose's lookup of a view's owner, inlined under another name: the registries listening on each view.
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ViewOwnerLookup {
    private static final WeakHashMap<View, ViewOwnerLookup> OWNERS = new WeakHashMap<>();

    public final ArrayList<Object> listeners = new ArrayList<>();

    public static synchronized ViewOwnerLookup findOwner(View view) {
        ViewOwnerLookup owner = OWNERS.get(view);
        if (owner == null) {
            owner = new ViewOwnerLookup();
            OWNERS.put(view, owner);
        }
        return owner;
    }
}
