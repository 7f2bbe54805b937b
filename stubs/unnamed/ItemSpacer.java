// Replaces Compose's text context menu separator, inlined under another name.
package unnamed;

public final class ItemSpacer implements MenuEntry {
}
