/*
 * Base for filters that match an item when a key derived from the request lies in a shared key
 * set, with an option to invert the result. Subclasses supply keyOf to turn the request's key into
 * the value stored in the set.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class KeyedFilter<T> extends BaseFilter
{
    public final boolean active;
    public final boolean invert;
    public final Set<T> keys;

    public KeyedFilter(final int n, final boolean invert) {
        super(n);
        this.invert = invert;
        // The set keeps insertion order and is synchronized, so keys can be added from other
        // threads while matches reads it.
        this.keys = Collections.synchronizedSet(new LinkedHashSet<T>());
        this.active = true;
    }

    @Override
    public boolean matches(final FilterRequest filterRequest, final FilterContext filterContext, final Item item) {
        // These getClass calls throw NullPointerException on a null request or item before any
        // lookup.
        filterRequest.getClass();
        item.getClass();
        if (this.active) {
            final boolean contains = this.keys.contains(this.keyOf(filterRequest.key));
            // Inverted filters match exactly when the key is absent; with keys {a} and a request
            // mapping to b, the result is true.
            if (this.invert) {
                return contains ^ true;
            }
            if (contains) {
                return true;
            }
        }
        return false;
    }

    public KeyedFilter(final int n, final boolean invert, final int defaults, final kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 2 of defaults set means invert was not given, so it becomes false.
        this(n, (defaults & 2) != 0 ? false : invert);
    }

    public abstract Object keyOf(final Key p0);
}
