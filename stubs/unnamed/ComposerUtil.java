// Replaces Compose's Updater (the node-emitting helpers of Layout): it remembers each value as the real one does; applying it to a node is the UI engine's work, which is not here.
package unnamed;

public class ComposerUtil {
    /** Updater.set: a new value is remembered, and would be applied to the node through setter. */
    public static void set(Object setter, Composer composer, Object value) {
        if (composer instanceof ab2 && value instanceof Modifier2) ((ab2) composer).modifier((Modifier2) value);
        if (!CertUtil.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
        }
    }

    /** Updater.update: as set, for a node that already exists. */
    public static void update(Object setter, Composer composer, Object value) {
        set(setter, composer, value);
    }

    // The node steps below (key hash, modifier and node bookkeeping) act on the engine's node only.
    public static void update(Composer composer) {
    }

    public static void updateCompositeKeyHash(Composer composer) {
    }

    public static void updateKeyHash(Composer composer) {
    }

    public static void applyKeyHash(Composer composer) {
    }

    public static void prepareModifierUpdate(Composer composer) {
    }

    public static void init(Composer composer) {
    }

    public static void endSet(Composer composer) {
    }

    public static void commit(Composer composer) {
    }

    public static void end(Composer composer) {
    }

    public static void applyPending(Composer composer) {
    }

    public static void flush(Composer composer) {
    }
}
