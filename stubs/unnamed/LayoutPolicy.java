// Replaces Compose's MeasurePolicy: how a layout measures and places its children; the layouts that run it are the UI engine's, which is not here.
package unnamed;

public interface LayoutPolicy {
}
