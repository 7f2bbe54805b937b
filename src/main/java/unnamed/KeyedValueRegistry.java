/*
 * Keeps string keys mapped to lists of values from two sources: a fixed initial map copied at
 * construction, and providers registered later under non-blank keys. toMap snapshots both. It
 * copies initial lists as they are and invokes every registered provider, checking each non-null
 * value with the resolver. pop takes values one at a time from the initial map only. Both trees
 * are read by walking the SlotMap slot metadata directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KeyedValueRegistry implements wd5 {
    public final SlotMap initialTree;
    /**
     * Must return a Boolean for every value passed to isValid; any other result fails the cast.
     */
    public final OneArgFunction resolver;
    public SlotMap dynamicTree;

    public KeyedValueRegistry(Map map, OneArgFunction resolver) {
        SlotMap tree;
        this.resolver = resolver;
        // A null or empty map leaves initialTree null, which toMap and pop treat as having no
        // initial entries.
        if (map == null || map.isEmpty()) {
            tree = null;
        } else {
            tree = new SlotMap(map.size());
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                tree.put(entry.getKey(), entry.getValue());
            }
        }
        this.initialTree = tree;
    }

    @Override // unnamed.wd5
    public final boolean isValid(Object value) {
        return ((Boolean) this.resolver.invoke(value)).booleanValue();
    }

    @Override // unnamed.wd5
    public final Map toMap() {
        SlotMap initial = this.initialTree;
        // With neither tree present, the shared empty map is returned instead of a new HashMap.
        if (initial == null && this.dynamicTree == null) {
            return NoEntriesMap.INSTANCE;
        }
        int initialSize = initial != null ? initial.size : 0;
        SlotMap dynamic = this.dynamicTree;
        HashMap map = new HashMap(initialSize + (dynamic != null ? dynamic.size : 0));
        if (initial != null) {
            Object[] keys = initial.keys;
            Object[] values = initial.values;
            long[] metadata = initial.metadata;
            // Longs holding only empty or deleted slots are skipped, and bytes below 128 mark
            // filled slots. The last long covers 7 slots, so with metadata length 3, group 0 reads
            // 8 slots and group 1 reads 7.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                // Walk the occupied slots recorded in the table's metadata words
                while (true) {
                    long word = metadata[group];
                    if ((~word << 7 & word & (-9187201950435737472L)) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((255 & word) < 128) {
                                int index = (group << 3) + slot;
                                Object key = keys[index];
                                List list = (List) values[index];
                                // Initial lists go in without validation, as the same list objects
                                // the tree holds.
                                map.put((String) key, list);
                            }
                            word >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        // Registered entries are written after the initial ones, so a key in both takes the
        // provider values. The exception is a single provider returning null, which leaves the
        // initial list in place.
        SlotMap registered = this.dynamicTree;
        if (registered != null) {
            Object[] keys = registered.keys;
            Object[] values = registered.values;
            long[] metadata = registered.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = metadata[group];
                    if ((~word << 7 & word & (-9187201950435737472L)) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((255 & word) < 128) {
                                int index = (group << 3) + slot;
                                Object key = keys[index];
                                List providers = (List) values[index];
                                String str = (String) key;
                                // A single provider returning null leaves the key out of this
                                // pass; a non-null value is wrapped in a one-element list.
                                if (providers.size() == 1) {
                                    Object value = ((Task) providers.get(0)).invoke();
                                    if (value != null) {
                                        // The first invalid value is passed to ValueErrors.reject,
                                        // and the whole snapshot becomes null rather than a
                                        // partial map.
                                        if (!isValid(value)) {
                                            ValueErrors.reject(ro6.k(value));
                                            return null;
                                        }
                                        map.put(str, AppUtils.listOfOne(value));
                                    }
                                } else {
                                    // With several providers, null values are kept in the list, so
                                    // positions match the registration order.
                                    int size = providers.size();
                                    ArrayList collected = new ArrayList(size);
                                    for (int i = 0; i < size; i++) {
                                        Object value = ((Task) providers.get(i)).invoke();
                                        if (value != null && !isValid(value)) {
                                            ValueErrors.reject(ro6.k(value));
                                            return null;
                                        }
                                        collected.add(value);
                                    }
                                    map.put(str, collected);
                                }
                            }
                            word >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        return map;
    }

    @Override // unnamed.wd5
    public final Registration register(String key, Task provider) {
        // The key is accepted as soon as any non-whitespace character is found: " a" registers,
        // while "" and "   " reach the failure below.
        int length = key.length();
        for (int i = 0; i < length; i++) {
            if (!CharChecks.isWhitespace(key.charAt(i))) {
                SlotMap tree = this.dynamicTree;
                if (tree == null) {
                    long[] emptyMetadata = SlotTables.emptyMetadata;
                    tree = new SlotMap();
                    this.dynamicTree = tree;
                }
                // Providers for one key accumulate in a list in registration order, and
                // registering the same provider again adds it again.
                Object existing = tree.get(key);
                if (existing == null) {
                    existing = new ArrayList();
                    tree.put(key, existing);
                }
                List list = (List) existing;
                list.add(provider);
                return new RegistrationHandle(tree, key, provider, 3);
            }
        }
        ArgChecks.fail("Registered key is empty or blank");
        return null;
    }

    @Override // unnamed.wd5
    public final Object pop(String key) {
        List values;
        // Only the initial tree is consulted; registered providers are never popped here.
        SlotMap tree = this.initialTree;
        if (tree != null) {
            values = (List) tree.remove(key);
        } else {
            values = null;
        }
        // A missing key or an empty list yields null, and by then the key has already been removed
        // from the tree.
        if (values == null || values.isEmpty()) {
            return null;
        }
        // Example: a key holding [a, b, c] returns a and is left holding [b, c], a subList view of
        // the removed list.
        if (values.size() > 1 && tree != null) {
            // Put the remaining values back under the same key
            List rest = values.subList(1, values.size());
            // A negative result from findSlot is turned into a slot index by bitwise not, which is
            // what index ^ -1 computes.
            int index = tree.findSlot(key);
            if (index < 0) {
                index = index ^ (-1);
            }
            Object[] slotValues = tree.values;
            Object previous = slotValues[index];
            tree.keys[index] = key;
            slotValues[index] = rest;
            List list = (List) previous;
        }
        return values.get(0);
    }
}
