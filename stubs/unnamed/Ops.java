// Replaces Compose's change-list operation kinds that the app records.
package unnamed;

public final class Ops {
    // Runs an effect once the composition has been applied.
    public static final Object SIDE_EFFECT = new Object();
}
