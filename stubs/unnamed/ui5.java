// Replaces Compose's pointerInput modifier under another name: the block receives the node view's touch events.
package unnamed;

import android.view.View;

public final class ui5 {
    public static tt3 a(o92 block) {
        return new tt3() {
            @Override
            public void apply(View view) {
                ((ab2.Node) view).pointer = block;
            }
        };
    }
}
