// Replaces Compose's Arrangement.Vertical: how a column spreads its children; the column's layout, the UI engine's, applies it.
package unnamed;

public interface VerticalArrangement {
}
