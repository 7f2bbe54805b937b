// Replaces Compose's Color equality, inlined under another name: two packed colours are equal when their bits are.
package unnamed;

public final class ColorEquality {
    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
