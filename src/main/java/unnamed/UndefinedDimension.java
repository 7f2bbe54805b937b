/*
 * Shared instance for an undefined dimension, printed as Dimension.Undefined.
 */
package unnamed;

public final class UndefinedDimension extends DimensionSpec {
    public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
