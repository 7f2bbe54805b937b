/*
 * Merges two IndexedEntries into one read-only map keyed by NamedSymbol, keeping the order in
 * which keys are first seen. Keys flagged required collect every value from both sources into a
 * list. Other keys keep only their last value, so the second source overrides the first.
 * writeEntries replays the map to an EntryWriter, passing each list in one call and each single
 * value on its own.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GroupedValues
extends ValueGroup {
    public final Map valuesByKey;

    public GroupedValues(IndexedEntries first, IndexedEntries second) {
        LinkedHashMap map = new LinkedHashMap<>();
        GroupedValues.populate(map, first);
        GroupedValues.populate(map, second);
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry)o;
            // The lists are sealed only after both sources are merged, because populate still
            // appends to them.
            if (!((NamedSymbol)entry.getKey()).required) continue;
            entry.setValue(Collections.unmodifiableList((List)entry.getValue()));
        }
        this.valuesByKey = Collections.unmodifiableMap(map);
    }

    public static void populate(LinkedHashMap map, IndexedEntries entries) {
        for (int i = 0; i < entries.size(); i++) {
            NamedSymbol symbol = entries.keyAt(i);
            Object existing = map.get(symbol);
            boolean required = symbol.required;
            Class type = symbol.type;
            if (required) {
                // Values of such keys are collected into a list
                List list = (List)existing;
                if (list == null) {
                    list = new ArrayList<>();
                    map.put(symbol, list);
                }
                // Each value is cast to the key's type, so a value of the wrong type throws
                // ClassCastException.
                list.add(type.cast(entries.valueAt(i)));
            } else {
                // Putting a key that is already present keeps its original position in the
                // LinkedHashMap.
                map.put(symbol, type.cast(entries.valueAt(i)));
            }
        }
    }

    @Override
    public final void writeEntries(EntryWriter writer, WriteContext context) {
        for (Object o : this.valuesByKey.entrySet()) {
            Map.Entry entry = (Map.Entry)o;
            NamedSymbol key = (NamedSymbol)entry.getKey();
            Object value = entry.getValue();
            if (key.required) {
                writer.writeAll(key, ((List)value).iterator(), context);
                continue;
            }
            writer.write(key, value, context);
        }
    }

    @Override
    public final int size() {
        return this.valuesByKey.size();
    }

    @Override
    public final Set keys() {
        return this.valuesByKey.keySet();
    }
}
