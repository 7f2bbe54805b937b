// Replaces Compose's onGloballyPositioned and Kotlin's throwIndexOverflow under other names: nothing is laid out, so no position is reported.
package unnamed;

public final class p51 {
    public static tt3 b0(tt3 modifier, o92 onPositioned) {
        return modifier;
    }

    public static void m0() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
