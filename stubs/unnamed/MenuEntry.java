// Replaces Compose's text context menu component, inlined under another name: one entry of the menu.
package unnamed;

public interface MenuEntry {
}
