// Replaces the type of Compose's Composer.Empty under another name.
package unnamed;

public interface SlotMarker {
}
