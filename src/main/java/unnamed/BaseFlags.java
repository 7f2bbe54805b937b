/*
 * Abstract zu0 subclass that adds only a zero-valued FLAG_NONE constant.
 */
package unnamed;

public abstract class BaseFlags extends zu0 {
    public static final int FLAG_NONE = 0;
}
