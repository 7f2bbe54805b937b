// Replaces material's holder of a bottom sheet's behavior (renamed).
package unnamed;

public final class SheetStateHolder {
    public final Object behavior;

    public SheetStateHolder(Object behavior) {
        this.behavior = behavior;
    }
}
