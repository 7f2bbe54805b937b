/*
 * Exposes ExtractorFactory.INSTANCE as one shared constant.
 */
package unnamed;

public interface ExtractorDefaults {
    public static final ExtractorFactory DEFAULT_FACTORY = ExtractorFactory.INSTANCE;
}
