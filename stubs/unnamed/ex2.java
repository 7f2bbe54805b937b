// Replaces Kotlin's Intrinsics under an obfuscated name (f is areEqual, r is compare): hands on to kotlin.jvm.internal.Intrinsics.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ex2 {
    private ex2() {
    }

    public static boolean f(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static int r(int a, int b) {
        return Intrinsics.compare(a, b);
    }
}
