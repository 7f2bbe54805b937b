// Replaces Compose's zIndex modifier under another name: the node's view takes the z, which orders its touches among its siblings.
package unnamed;

public final class nx5 {
    public static tt3 i(tt3 modifier, float zIndex) {
        return modifier.d(new tt3() {
            @Override
            public void apply(android.view.View view) {
                view.setZ(zIndex);
            }
        });
    }
}
