// Replaces Compose's text context menu item, inlined under another name: an item with a label and a drawable resource icon (0 for none).
package unnamed;

public final class ItemBitmap implements MenuEntry {
    public final String label;
    public final int icon;

    public ItemBitmap(String label, int icon) {
        this.label = label;
        this.icon = icon;
    }
}
