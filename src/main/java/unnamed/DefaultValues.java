/*
 * Holds two shared LocalValue instances, each built from a singleton factory, and the constant
 * NONE, which is zero.
 */
package unnamed;

public abstract class DefaultValues {
    public static final LocalValue primary = new LocalValue(PrimaryDefaultFactory.INSTANCE);
    public static final LocalValue secondary = new LocalValue(SecondaryDefaultFactory.INSTANCE);
    public static final int NONE;

    static {
        NONE = 0;
        // 4284900966L is 0xFF666666.
        Colors.colorFromArgb(4284900966L);
        UnitPacker.pack(0.0F, 3);
    }
}
