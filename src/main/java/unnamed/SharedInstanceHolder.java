/*
 * Holds one shared DefaultInstance, created when the class first initializes.
 */
package unnamed;

public abstract class SharedInstanceHolder {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
