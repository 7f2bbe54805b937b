package unnamed;

/**
 * Marker type with no members; MarkerInterface extends it.
 */
public interface MarkerBase {
}
