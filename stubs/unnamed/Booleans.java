// Replaces a renamed Kotlin intrinsic: whether a value is Boolean.TRUE.
package unnamed;

public final class Booleans {
    public static boolean isTrue(Object value) {
        return Boolean.TRUE.equals(value);
    }
}
