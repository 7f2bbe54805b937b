// Replaces a renamed Kotlin data-class hashCode step: a string's hash folded into the running hash.
package unnamed;

public final class StringHashes {

    public static int mixString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
