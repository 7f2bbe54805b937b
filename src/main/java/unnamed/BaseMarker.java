/*
 * Marker interface that adds nothing to `BaseTag`.
 */
package unnamed;

public interface BaseMarker extends BaseTag {
}
