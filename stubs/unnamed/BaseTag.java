// Replaces a renamed Compose pointer-input scope base type that BaseMarker extends.
package unnamed;

public interface BaseTag {
}
