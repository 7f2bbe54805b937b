// Replaces Compose's LazyLayoutPinnedItemList, inlined under another name: the items of a lazy layout that are pinned.
package unnamed;

import java.util.ArrayList;

public final class PinPool {
    public final ArrayList<PinnableItem> pinnedItems = new ArrayList<>();
}
