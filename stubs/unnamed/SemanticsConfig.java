// Replaces Compose's SemanticsConfiguration: a node's semantics properties and whether it merges or clears its descendants'.
package unnamed;

public final class SemanticsConfig {
    public final PropertyMap props = new PropertyMap();
    public boolean merging;
    public boolean clearing;
}
