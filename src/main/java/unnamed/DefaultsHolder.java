/*
 * Exposes the shared Defaults.INSTANCE as a constant to implementers.
 */
package unnamed;

public interface DefaultsHolder {
    Defaults defaults = Defaults.INSTANCE;
}
