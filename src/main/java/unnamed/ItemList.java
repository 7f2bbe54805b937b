/*
 * Raw ArrayList subclass; the second constructor copies the given collection's elements in its
 * iteration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class ItemList extends ArrayList {
    public ItemList() {
    }

    public ItemList(Collection items) {
        super(items);
    }
}
