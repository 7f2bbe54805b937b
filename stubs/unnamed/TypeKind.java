// Replaces R8-outlined steps of data classes' hashCode and toString.
package unnamed;

import java.util.HashMap;

public final class TypeKind {
    // Also a logger's metadata-handler builder: handlers per key, single-valued and repeating, over a default handler.
    public static final Object SINGLE_VALUE = new Object();
    public static final Object REPEATING_VALUE = new Object();
    public KeyDefaults parent;
    public final HashMap singleKeys = new HashMap();
    public final HashMap repeatingKeys = new HashMap();

    public static int hashLong(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    public static String finish(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
