/*
 * Long-valued CachedPreference. Stored strings are parsed with Long.parseLong, which throws
 * NumberFormatException on non-numeric text. The last value is kept in a volatile field, so other
 * threads read the latest write whole.
 */
package unnamed;

public final class LongPreference extends CachedPreference {
    public volatile long cachedValue;
    public final long defaultValue;

    public LongPreference(String key, PreferenceStore store, long defaultValue) {
        super(key, store);
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object getDefault() {
        return Long.valueOf(this.defaultValue);
    }

    @Override
    public final Object parse(String str) {
        return Long.valueOf(Long.parseLong(str));
    }

    @Override
    public final Object convert(Object obj) {
        return (Long) obj;
    }

    @Override
    public final Object getCached() {
        return Long.valueOf(this.cachedValue);
    }

    @Override
    public final void setCached(Object obj) {
        // Unboxing throws a NullPointerException if obj is null.
        this.cachedValue = (Long) obj;
    }
}
