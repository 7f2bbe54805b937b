// Replaces Compose's Composer.Empty type: the marker a slot holds before anything is remembered.
package unnamed;

public final class EmptyValue implements EmptyMarker, SlotMarker {
    @Override
    public String toString() {
        return "Empty";
    }
}
