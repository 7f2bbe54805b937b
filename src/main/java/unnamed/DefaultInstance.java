/*
 * Option subclass exposed through one shared INSTANCE.
 */
package unnamed;

public final class DefaultInstance extends AbstractOption {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
