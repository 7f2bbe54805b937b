package unnamed;

/**
 * Helpers shared by generated enum lookups and hashCode methods.
 */
public abstract class CommonSupport {
    /**
     * The ordinals 1 to count, in order, as the switch tables number enum constants.
     */
    public static int[] ordinals(int count) {
        int[] ordinals = new int[count];
        for (int i = 0; i < count; i++) {
            ordinals[i] = i + 1;
        }
        return ordinals;
    }

    /**
     * Adds the hash of value to hash and multiplies by multiplier, one step of a hashCode chain.
     */
    public static int hashLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
