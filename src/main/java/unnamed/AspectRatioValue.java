package unnamed;

/**
 * A picture-in-picture aspect ratio as its two sides.
 */
public final class AspectRatioValue {
    // Used while the video size is still unknown.
    public static final AspectRatioValue DEFAULT_RATIO = new AspectRatioValue(16, 9);

    public final int numerator;
    public final int denominator;

    public AspectRatioValue(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }
}
