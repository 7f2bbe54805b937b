/*
 * Merges the second FieldMap into the first. An empty second map returns the first untouched;
 * otherwise a non-mutable first is swapped for its mutable copy before putAll.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerger {
    public static FieldMap merge(Object obj, Object obj2) {
        FieldMap mutate = (FieldMap) obj;
        AbstractMap abstractMap = (FieldMap) obj2;
        if (!abstractMap.isEmpty()) {
            if (!mutate.mutable) {
                mutate = mutate.mutableCopy();
            }
            mutate.ensureMutable();
            if (!abstractMap.isEmpty()) {
                mutate.putAll(abstractMap);
            }
        }
        return mutate;
    }
}
