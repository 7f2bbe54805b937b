// Replaces Compose's Constraints: min and max width and height packed into one long, 16 bits each; a max of 0xFFFF is unbounded.
package unnamed;

public final class Constraints {
    private static final int UNBOUNDED = 0xFFFF;

    /** The boxed form, for callers that hand constraints on as an object. */
    public final long packed;

    public Constraints(long packed) {
        this.packed = packed;
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return (long) minWidth << 48 | (long) pack(maxWidth) << 32 | (long) minHeight << 16 | pack(maxHeight);
    }

    private static int pack(int max) {
        return max == Integer.MAX_VALUE ? UNBOUNDED : max;
    }

    private static int unpack(int max) {
        return max == UNBOUNDED ? Integer.MAX_VALUE : max;
    }

    public static int minWidth(long constraints) {
        return (int) (constraints >>> 48);
    }

    public static int maxWidth(long constraints) {
        return unpack((int) (constraints >>> 32) & 0xFFFF);
    }

    public static int minHeight(long constraints) {
        return (int) (constraints >>> 16) & 0xFFFF;
    }

    public static int maxHeight(long constraints) {
        return unpack((int) constraints & 0xFFFF);
    }

    /** The other constraints, each bound coerced into these ones. */
    public static long constrain(long constraints, long other) {
        int minWidth = minWidth(constraints);
        int maxWidth = maxWidth(constraints);
        int minHeight = minHeight(constraints);
        int maxHeight = maxHeight(constraints);
        return create(
                Math.max(minWidth, Math.min(minWidth(other), maxWidth)),
                Math.max(minWidth, Math.min(maxWidth(other), maxWidth)),
                Math.max(minHeight, Math.min(minHeight(other), maxHeight)),
                Math.max(minHeight, Math.min(maxHeight(other), maxHeight)));
    }

    /** The constraints grown by the given amounts (shrunk when negative), never below zero; unbounded maxima stay unbounded. */
    public static long offset(long constraints, int horizontal, int vertical) {
        int maxWidth = maxWidth(constraints);
        int maxHeight = maxHeight(constraints);
        return create(
                Math.max(0, minWidth(constraints) + horizontal),
                maxWidth == Integer.MAX_VALUE ? maxWidth : Math.max(0, maxWidth + horizontal),
                Math.max(0, minHeight(constraints) + vertical),
                maxHeight == Integer.MAX_VALUE ? maxHeight : Math.max(0, maxHeight + vertical));
    }

    public static boolean hasBoundedWidth(long constraints) {
        return maxWidth(constraints) != Integer.MAX_VALUE;
    }

    public static boolean hasBoundedHeight(long constraints) {
        return maxHeight(constraints) != Integer.MAX_VALUE;
    }
}
