/*
 * For each index, takes the ListEntry from items, keeps a remembered PendingAction built from
 * contentMap and that entry, and passes the entry, onSelect and the action to Logger2.render.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class ItemContent implements Callback4 {

    public final EventCallback contentMap;
    public final List items;
    public final Map onSelect;

    public ItemContent(List items, Map onSelect, EventCallback contentMap) {
        this.items = items;
        this.onSelect = onSelect;
        this.contentMap = contentMap;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed2) {
        int i;
        ItemScope itemScope = (ItemScope) scope;
        int itemIndex = ((Number) index).intValue();
        Composer composer2 = (Composer) composer;
        int changedFlags = ((Number) changed2).intValue();
        // When neither bit of mask 6 is set, those bits are filled from composer2.g on the scope:
        // 4 if it returns true, otherwise 2. Mask 48 is filled the same way for the index, with 32
        // or 16.
        if ((changedFlags & 6) == 0) {
            if (composer2.g(itemScope)) {
                i = 4;
            } else {
                i = 2;
            }
            changedFlags |= i;
        }
        if ((changedFlags & 48) == 0) {
            changedFlags |= composer2.e(itemIndex) ? 32 : 16;
        }
        if (composer2.T(changedFlags & 1, (changedFlags & 147) != 146)) {
            ListEntry entry = (ListEntry) this.items.get(itemIndex);
            composer2.c0(-911611144);
            boolean changed = composer2.g(this.contentMap) | composer2.g(entry);
            Object remembered = composer2.Q();
            // A new PendingAction is built only when either g check returned true or nothing has
            // been stored yet (the EMPTY sentinel); otherwise the stored one is reused.
            if (changed || remembered == RememberSentinel.EMPTY) {
                remembered = new PendingAction(this.contentMap, entry, 4);
                composer2.n0(remembered);
            }
            Callback0 action = (Callback0) remembered;
            Logger2.render(entry, this.onSelect, action, composer2, 0);
            composer2.q(false);
        } else {
            composer2.W();
        }
        return Unit.INSTANCE;
    }
}
