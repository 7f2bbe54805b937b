/*
 * Holds a tag set and an optional jl6 filter, and compares by both. EMPTY holds the set that
 * jm0.c1 builds from an empty list, with a null filter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class FilterSpec {

    public static final FilterSpec EMPTY;
    public final Set tags;
    public final jl6 filter;

    static {
        ArrayList elements = new ArrayList<>();
        EMPTY = new FilterSpec(jm0.c1(elements), null);
    }

    public FilterSpec(Set tags, jl6 filter) {
        this.tags = tags;
        this.filter = filter;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof FilterSpec) {
            FilterSpec type = (FilterSpec) o;
            // The filters are compared through ex2.f, so a null filter takes part in the
            // comparison.
            if (type.tags.equals(this.tags) && ex2.f(type.filter, this.filter)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, an empty set (hash 0) with a null filter gives 1517 * 41 = 62197.
        int hashCode = (this.tags.hashCode() + 1517) * 41;
        jl6 filter = this.filter;
        return hashCode + (filter != null ? filter.hashCode() : 0);
    }

}
