/*
 * Passes the given class to the reflective base, whose constructor may throw
 * NoSuchMethodException.
 */
package unnamed;

public final class ReflectiveInvoker extends ReflectiveBase {
    public ReflectiveInvoker(Class language) throws NoSuchMethodException {
        super(language);
    }
}
