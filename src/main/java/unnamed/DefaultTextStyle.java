/*
 * Exposes one shared default, RecomposeInfo.EMPTY, as defaultStyle.
 */
package unnamed;

public abstract class DefaultTextStyle {
    public static final RecomposeInfo defaultStyle = RecomposeInfo.EMPTY;
}
