// Replaces Compose's Updater under another name: a node's measure policy and modifier reach its view (a row lays out across, a pointer input or layer applies).
package unnamed;

import android.widget.LinearLayout;

public final class hu5 {
    public static void f(sp0 setter, ab2 composer, Object value) {
        ab2.Node node = (ab2.Node) composer.parents.get(composer.parents.size() - 1);
        if (setter == ug2.U) node.setOrientation(value instanceof ic5 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (setter == ug2.S) {
            node.pointer = null;
            node.setAlpha(1.0F);
            ((tt3) value).apply(node);
        }
    }

    /** Sets the node's composite key hash where it changed; nothing keeps it here. */
    public static void d(ab2 composer) {
    }
}
