/*
 * Holds a default ConditionalRequest and two shared BorderState objects, on and off, both with NaN
 * size and Color2.Unspecified color. create hands those back instead of allocating when the size
 * resolves to NaN.
 */
package unnamed;

public abstract class StateFactory {

    public static final ConditionalRequest DEFAULT_REQUEST;

    public static final BorderState ON_STATE;

    public static final BorderState OFF_STATE;

    static {
        CreateFunction factory = new CreateFunction(3);
        DEFAULT_REQUEST = new ConditionalRequest(0, factory);
        long unspecified;
        ON_STATE = new BorderState(true, Float.NaN, unspecified = Color2.Unspecified);
        OFF_STATE = new BorderState(false, Float.NaN, unspecified);
    }

    /** Returns a shared state for the default size and color, else a new one. */
    public static BorderState create(boolean z, float f, int mask) {
        // Bit 2 of mask discards the passed size, so create(true, 4f, 2) proceeds as if the size
        // were NaN.
        if ((mask & 2) != 0) {
            f = Float.NaN;
        }
        // The color is always Color2.Unspecified, so the color check below compares it with itself
        // and the choice rests on the size check.
        long color = Color2.Unspecified;
        if (CertUtil.areEqual(f, Float.NaN) && ColorCompare.equal(color, color)) {
            if (z) {
                return ON_STATE;
            }
            return OFF_STATE;
        }
        // Any other size gets a new object; e.g. create(false, 4f, 0) allocates a fresh
        // BorderState.
        return new BorderState(z, f, color);
    }
}
