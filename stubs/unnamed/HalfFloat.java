// Replaces Compose's Float16 constants, inlined under another name: the bias that decodes a denormal half-precision value.
package unnamed;

public final class HalfFloat {
    public static final float BIAS = Float.intBitsToFloat(0x3f000000);
}
