// Replaces Compose's items(list, key) helper, inlined under another name: the key of the item at an index is the key selector's value for that list element.
package unnamed;

import java.util.List;

public final class Checker implements ActionFunction2 {
    public final ActionFunction2 keySelector;
    public final List items;
    public final int kind;

    public Checker(ActionFunction2 keySelector, List items, int kind) {
        this.keySelector = keySelector;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return keySelector.invoke(items.get(((Number) index).intValue()));
    }
}
