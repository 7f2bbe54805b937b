// Replaces a renamed library config: a read-only map of named values; b is the empty one.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class bm0 {
    public static final bm0 b = new bm0(new HashMap());
    public final Map a;

    public bm0(Map a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof bm0 && a.equals(((bm0) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
