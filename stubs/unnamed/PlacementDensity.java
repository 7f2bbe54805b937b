// Replaces Compose's Density as a placement scope carries it.
package unnamed;

public interface PlacementDensity {
}
