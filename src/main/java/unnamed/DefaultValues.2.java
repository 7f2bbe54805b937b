package unnamed;

abstract public class DefaultValues {
    public static final int NONE;

    static {
        NONE = 0;
        // 4284900966L is 0xFF666666.
        ColorConverter.toColor(4284900966L);
        // Both results are discarded; the calls run once, when the class initializes.
        UnitPacker.pack(0.0F, 3);
    }
}
