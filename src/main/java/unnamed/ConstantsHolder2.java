/*
 * Exposes the shared ConstantsDefaults instance as the interface constant DEFAULTS.
 */
package unnamed;

public interface ConstantsHolder2 {
    ConstantsDefaults DEFAULTS = ConstantsDefaults.INSTANCE;
}
