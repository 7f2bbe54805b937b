// Replaces Compose's ImageVector under another name: an icon that the UI engine, not here, draws.
package unnamed;

public interface IconImage {
}
