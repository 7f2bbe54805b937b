/*
 * Holds the arguments for one of two card calls and replays them when k is invoked with a
 * composer. The constructor chosen fixes stage. Stage decides how the shared Object fields are
 * cast back and whether ItemCards.itemCard or EntryCards.entryCard receives them. Each call
 * returns Unit.INSTANCE.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class DispatchFunction implements ca2 {
    /**
     * Set only by the constructors: 0 for the item variant and 1 for the entry variant; k treats
     * any nonzero value as the entry case.
     */
    public final int stage;

    public final boolean enabled;
    /**
     * The Object fields from here on are shared slots whose type depends on stage; for example,
     * count holds a Double for items but the first Integer for entries.
     */
    public final Object target;
    public final String tag;
    public final String label;
    public final String path;
    public final Number count;
    public final Object payload;
    public final Object items;
    public final Object extras;
    public final Task context;

    public DispatchFunction(boolean enabled, ItemModel item, String tag, String label, String path, Double count, String payload, List items, Map extras, Task context, int flags) {
        this.stage = 0;
        this.enabled = enabled;
        this.target = item;
        this.tag = tag;
        this.label = label;
        this.path = path;
        this.count = count;
        this.payload = payload;
        this.items = items;
        this.extras = extras;
        this.context = context;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        int stage = this.stage;
        Unit unit = Unit.INSTANCE;
        switch (stage) {
            case 0: {
                ItemModel item = (ItemModel) this.target;
                Double number = (Double) this.count;
                String text = (String) this.payload;
                List list = (List) this.items;
                Map map = (Map) this.extras;
                // The first argument must be the ab2 composer, and the second must be an Integer
                // or the cast throws ClassCastException.
                ab2 composer = (ab2) obj;
                ((Integer) obj2).intValue();
                int flags = wz0.R(1);
                ItemCards.itemCard(this.enabled, item, this.tag, this.label, this.path, number, text, list, map, this.context, composer, flags);
                return unit;
            }
            default: {
                EntryModel entry = (EntryModel) this.target;
                ThumbnailService thumbnails = (ThumbnailService) this.payload;
                Integer first = (Integer) this.count;
                Integer second = (Integer) this.items;
                ChangeCallback changeCallback = (ChangeCallback) this.extras;
                ab2 composer = (ab2) obj;
                ((Integer) obj2).intValue();
                int flags = wz0.R(1);
                EntryCards.entryCard(this.enabled, entry, thumbnails, this.tag, this.label, this.path, first, second, changeCallback, this.context, composer, flags);
                return unit;
            }
        }
    }

    /**
     * Entry variant: payload carries the ThumbnailService and items carries the second Integer,
     * matching the casts in the default branch of k.
     */
    public DispatchFunction(boolean enabled, EntryModel entry, ThumbnailService thumbnails, String tag, String label, String path, Integer first, Integer second, ChangeCallback changeCallback, Task context, int flags) {
        this.stage = 1;
        this.enabled = enabled;
        this.target = entry;
        this.payload = thumbnails;
        this.tag = tag;
        this.label = label;
        this.path = path;
        this.count = first;
        this.items = second;
        this.extras = changeCallback;
        this.context = context;
    }
}
