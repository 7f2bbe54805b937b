/*
 * Singleton component whose bindings come from a set of span extras fixed at construction as its
 * fallback. The static block gives the single instance a random UUID, a unique id derived from it,
 * empty extras and newly created catalog options. resolveBindings returns either side unchanged
 * when the other is the shared EMPTY. Otherwise it flattens both parent chains into one new map.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class SkipTraceComponent extends BaseComponent {

    public static final SkipTraceComponent INSTANCE;

    public final SpanExtras fallback;

    static {
        UUID uuid = UUID.randomUUID();
        // The display name is fixed, while the UUID and the id derived from it are new on each
        // class load.
        INSTANCE = new SkipTraceComponent("<skip trace>", uuid, BaseComponent.uniqueIdOf(uuid), ExtrasBuilder.EMPTY, ComponentCatalog.create());
    }

    public SkipTraceComponent(String displayName, UUID serializedForm, String uniqueId, SpanExtras defaults, ComponentOptions componentOptions) {
        super(displayName, serializedForm, uniqueId, componentOptions);
        // The defaults' frozen flag is checked before they are kept as the fallback.
        Checks.checkFrozen(defaults.frozen);
        fallback = defaults;
    }

    // Merges the fallback chain with the default bindings; duplicate keys are rejected
    @Override
    public final SpanExtras resolveBindings() {
        SpanExtras resolved = getDefaultBindings();
        SpanExtras fallback = this.fallback;
        SpanExtras empty = ExtrasBuilder.EMPTY;
        // Compared by reference to the shared EMPTY. Here getDefaultBindings returns EMPTY, so a
        // fallback other than EMPTY is returned as is.
        if (fallback != empty) {
            if (resolved == empty) {
                resolved = fallback;
            } else {
                // Putting both into a set folds them into one when they are equal, and that single
                // one is then returned without merging.
                Set set = CollectionUtil.setOf(2, fallback, resolved);
                if (set.isEmpty()) {
                    resolved = empty;
                } else if (set.size() == 1) {
                    resolved = (SpanExtras) set.iterator().next();
                } else {
                    // Counts bindings along each parent chain to size the map. A fallback of 2
                    // with a parent of 1, plus defaults of 3, gives 6.
                    int total = 0;
                    for (SpanExtras extras : (Set<SpanExtras>) set) {
                        do {
                            total += extras.bindings.size;
                            extras = extras.parent;
                        } while (extras != null);
                    }
                    // A total of zero returns the shared EMPTY instead of building an empty map.
                    if (total == 0) {
                        resolved = ExtrasBuilder.EMPTY;
                    } else {
                        BindingMap merged = new BindingMap(total);
                        for (SpanExtras extras : (Set<SpanExtras>) set) {
                            do {
                                int index = 0;
                                while (true) {
                                    BindingMap bindings = extras.bindings;
                                    if (index >= bindings.size) {
                                        break;
                                    }
                                    // merged.put returns the earlier value for a repeated key, so
                                    // the check fails and the message names that key.
                                    Checks.checkArgument(merged.put((BindingKey) bindings.keyAt(index), bindings.valueAt(index)) == null, "Duplicate bindings: %s", bindings.keyAt(index));
                                    index++;
                                }
                                extras = extras.parent;
                            } while (extras != null);
                        }
                        resolved = new ExtrasBuilder(null, merged).build();
                    }
                }
            }
        }
        return resolved;
    }

    @Override
    public final SpanExtras getDefaultBindings() {
        return ExtrasBuilder.EMPTY;
    }
}
