// Replaces Kotlin's `to` and Compose's mutableStateOf under other names.
package unnamed;

public final class fy5 {
    public static wa4 g(float fraction, Object color) {
        return new wa4(fraction, color);
    }

    public static uz3 d(Object value) {
        return new uz3(value);
    }
}
