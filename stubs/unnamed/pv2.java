// Replaces Compose's onPlaced modifier under another name: the block gets the node's coordinates once it is placed.
package unnamed;

import android.view.View;

public final class pv2 {
    public static tt3 I(tt3 modifier, o92 onPlaced) {
        return modifier.d(new tt3() {
            @Override
            public void apply(View view) {
                onPlaced.a(new f43(view));
            }
        });
    }

    /** Compose's Color(int), under this name too: a packed colour from an ARGB int. */
    public static long d(int argb) {
        return Colors.colorFromArgb(argb & 0xFFFFFFFFL);
    }
}
