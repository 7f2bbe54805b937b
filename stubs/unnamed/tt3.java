// Replaces Compose's Modifier under another name: a chain of elements; only a graphics layer and pointer input reach the node's view here.
package unnamed;

import android.view.View;

public interface tt3 {
    /** Modifier.then: this element, then the other. */
    default tt3 d(tt3 other) {
        tt3 first = this;
        return new tt3() {
            @Override
            public void apply(View view) {
                first.apply(view);
                other.apply(view);
            }
        };
    }

    default void apply(View view) {
    }
}
