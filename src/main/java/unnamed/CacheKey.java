/*
 * Immutable lookup key combining a source, request options and a string key; the hash is computed
 * once at construction with Arrays.hashCode over the same three fields that equals compares, so
 * equal keys hash alike, and later changes inside source or options are not reflected in it.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey {
    public final OS source;
    public final XRequestOptions options;
    public final String key;
    public final int hash;

    public CacheKey(OS source, XRequestOptions options, String key) {
        this.source = source;
        this.options = options;
        this.key = key;
        this.hash = Arrays.hashCode(new Object[]{source, options, key});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        return Equality.areEqual(this.source, ((CacheKey)obj).source) && Equality.areEqual(this.options, ((CacheKey)obj).options) && Equality.areEqual(this.key, ((CacheKey)obj).key);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
