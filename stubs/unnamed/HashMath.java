// Replaces Kotlin's outlined data-class hashCode step for a Boolean field: adds the field's hash, then multiplies by the next factor.
package unnamed;

public final class HashMath {
    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
