/*
 * Holds two distinct shared DefaultInstances created once when the class loads; they are separate
 * objects, so comparing by identity tells them apart.
 */
package unnamed;

public final class DefaultInstances implements InstanceMarker {
    public static final DefaultInstances instanceA;
    public static final DefaultInstances instanceB;

    static {
        DefaultInstances defaultInstances = new DefaultInstances();
        instanceA = defaultInstances;
        DefaultInstances defaultInstances2 = new DefaultInstances();
        instanceB = defaultInstances2;
    }
}
