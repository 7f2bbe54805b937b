// Replaces Compose's RowScope.weight under another name: nothing is measured here, so it gives the plain modifier.
package unnamed;

public final class jc5 {
    public static tt3 t() {
        return qt3.s;
    }
}
