// Replaces Compose's fixed layout configuration: layout direction and density scale.
package unnamed;

public interface ConfigReader {
    LayoutDirection getLayoutDirection();

    Scale getDensityScale();
}
