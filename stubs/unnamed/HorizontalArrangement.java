// Replaces Compose's Arrangement.Horizontal: how a row spreads its children; the row's layout, the UI engine's, applies it.
package unnamed;

public interface HorizontalArrangement {
}
