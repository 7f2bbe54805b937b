// Replaces Compose's onGloballyPositioned, SideEffect, DisposableEffect and Kotlin's throwIndexOverflow under other names: the node's view is reported as its coordinates; effects run as the composition passes them.
package unnamed;

public final class p51 {
    public static tt3 b0(tt3 modifier, o92 onPositioned) {
        return modifier.d(new tt3() {
            @Override
            public void apply(android.view.View view) {
                onPositioned.a(new f43(view));
            }
        });
    }

    public static void j(m92 effect, ab2 composer) {
        effect.b();
    }

    public static void b(Object key, Object key2, o92 effect, ab2 composer) {
        effect.a(null);
    }

    public static void m0() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
