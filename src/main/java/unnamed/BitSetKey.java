/*
 * Identity-keyed holder of three bit arrays. Each instance takes the next value of a static
 * counter as its id, which also serves as its hash code, so two keys are equal only when they are
 * the same object. A shared default config and an empty bit array are built once at class load,
 * and toBitString renders any bit array as a string of 0s and 1s.
 */
package unnamed;

public final class BitSetKey {
    public static final java.util.HashMap REGISTRY = new java.util.HashMap();
    // Counter that hands out a sequential id to every instance
    public static int instanceCount = 0;
    public static final BitsConfig DEFAULT_CONFIG;
    public static final BitArray EMPTY_BITS;
    public final BitArray primary;
    public final BitArray secondary;
    public final BitArray tertiary;
    // Sequential id, used as the hash code
    public final int id;

    static {
        BitsConfig config = new BitsConfig(18, false);
        // EMPTY_BITS is not assigned yet here, so the config's bits stay null
        BitArray emptyBits = BitSetKey.EMPTY_BITS;
        config.allOf = emptyBits;
        config.oneOf = emptyBits;
        config.noneOf = emptyBits;
        DEFAULT_CONFIG = config;
        EMPTY_BITS = new BitArray();
    }

    public BitSetKey(BitArray primaryBits, BitArray secondaryBits, BitArray tertiaryBits) {
        this.primary = primaryBits;
        this.secondary = secondaryBits;
        this.tertiary = tertiaryBits;
        // Post-increment, so the first key created gets id 0, the next gets 1, and so on.
        this.id = BitSetKey.instanceCount++;
    }

    public static String toBitString(BitArray bits) {
        StringBuilder builder = new StringBuilder();
        int limit = bits.size();
        // Walks indices 0 to size()-1, so an array of size 3 with only bit 1 set yields "010", and
        // an array of size 0 yields an empty string.
        for (int index = 0; index < limit; index += 1) {
            builder.append(bits.get(index) ? "1" : "0");
        }
        return builder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        return this == other;
    }

    @Override
    public final int hashCode() {
        return this.id;
    }
}
