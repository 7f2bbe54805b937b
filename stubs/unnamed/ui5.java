// Replaces Compose's pointerInput and semantics modifiers under another name: the block receives the node view's touch events; there is no semantics tree.
package unnamed;

import android.view.View;

public final class ui5 {
    /** Compose's semantics modifier, under this name too: no semantics tree here. */
    public static tt3 b(tt3 modifier, boolean mergeDescendants, o92 properties) {
        return modifier;
    }

    public static tt3 a(o92 block) {
        return new tt3() {
            @Override
            public void apply(View view) {
                ((ab2.Node) view).pointer = block;
            }
        };
    }
}
