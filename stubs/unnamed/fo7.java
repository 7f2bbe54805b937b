// Replaces Compose's graphicsLayer modifier, and a composable that draws only, under other names: the layer block is applied to the node's view (its alpha).
package unnamed;

import android.view.View;

public final class fo7 {
    public static tt3 A(tt3 modifier, o92 block) {
        return modifier.d(new tt3() {
            @Override
            public void apply(View view) {
                block.a(view);
            }
        });
    }

    /** Draws a scrim behind the controls: nothing is drawn here. */
    public static void i(boolean visible, boolean wide, boolean flag, tt3 modifier, ab2 composer, int changed, int defaults) {
    }
}
