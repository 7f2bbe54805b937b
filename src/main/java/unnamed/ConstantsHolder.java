/*
 * Exposes ConstantsCompanion.INSTANCE as the interface constant defaultInstance.
 */
package unnamed;

public interface ConstantsHolder {
    ConstantsCompanion defaultInstance = ConstantsCompanion.INSTANCE;
}
