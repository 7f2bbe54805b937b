// Replaces Compose's Composer.Empty type: the marker a slot holds before anything is remembered.
package unnamed;

public final class EmptyValue {
    @Override
    public String toString() {
        return "Empty";
    }
}
