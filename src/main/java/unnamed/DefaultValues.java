package unnamed;

/**
 * Shared LocalValue keys. Each one supplies its default from its own factory.
 */
public abstract class DefaultValues {
    public static final LocalValue primary = new LocalValue(PrimaryDefaultFactory.INSTANCE);
    public static final LocalValue secondary = new LocalValue(SecondaryDefaultFactory.INSTANCE);
}
