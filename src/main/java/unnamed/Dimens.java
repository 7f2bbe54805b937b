/*
 * Holds shared size constants, all assigned once in the static block; eight come from xb5.a with a
 * float, and ZERO_SIZE is an fh1 built from 0.
 */
package unnamed;

public abstract class Dimens {
    public static final wb5 LARGE_SIZE;
    public static final wb5 MEDIUM_SIZE;
    public static final wb5 SMALL_LARGE_SIZE;
    public static final wb5 TINY_SIZE;
    public static final wb5 SMALL_SIZE;
    public static final wb5 MEDIUM_SMALL_SIZE;
    public static final wb5 COMPACT_SIZE;
    public static final fh1 ZERO_SIZE;
    public static final wb5 MINI_SIZE;

    static {
        // By value SMALL_LARGE_SIZE (32) sits above MEDIUM_SIZE (28), and MEDIUM_SMALL_SIZE (20)
        // sits above SMALL_SIZE (16).
        LARGE_SIZE = xb5.a(48.0f);
        MEDIUM_SIZE = xb5.a(28.0f);
        SMALL_LARGE_SIZE = xb5.a(32.0f);
        TINY_SIZE = xb5.a(4.0f);
        SMALL_SIZE = xb5.a(16.0f);
        MEDIUM_SMALL_SIZE = xb5.a(20.0f);
        COMPACT_SIZE = xb5.a(12.0f);
        MINI_SIZE = xb5.a(8.0f);
        new fh1(48.0f);
        new fh1(28.0f);
        new fh1(32.0f);
        new fh1(4.0f);
        new fh1(16.0f);
        new fh1(20.0f);
        new fh1(12.0f);
        ZERO_SIZE = new fh1(0.0f);
        new fh1(8.0f);
    }
}
