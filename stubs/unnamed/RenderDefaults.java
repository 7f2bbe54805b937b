// Replaces Compose's TransformOrigin.Center: a graphics layer's pivot at its middle, the fractions (0.5, 0.5) packed as float bits, x high.
package unnamed;

public final class RenderDefaults {
    public static final long startTime = (long) Float.floatToRawIntBits(0.5f) << 32 | Float.floatToRawIntBits(0.5f) & 0xFFFFFFFFL;
}
