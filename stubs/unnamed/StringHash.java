// Replaces an outlined Kotlin data-class hashCode step: adds a string's hash, then multiplies.
package unnamed;

public final class StringHash {
    public static int combine(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combineString(int hash, int multiplier, String value) {
        return combine(hash, multiplier, value);
    }
}
