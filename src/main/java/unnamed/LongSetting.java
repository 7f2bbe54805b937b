/*
 * Holds a long-valued setting whose current value sits in a volatile field, so a write on one
 * thread is seen by reads on others; values arrive boxed or as text.
 */
package unnamed;

public final class LongSetting extends BaseSetting {
    public final long defaultValue;
    public volatile long value;

    public LongSetting(String name, SettingScope scope, long defaultValue) {
        super(name, scope);
        this.defaultValue = defaultValue;
    }

    @Override 
    public final Object getDefaultValue() { return this.defaultValue; }
    /**
     * Long.parseLong throws NumberFormatException for text that is not a valid long.
     */
    @Override 
    public final Object parseValue(String str) { return Long.parseLong(str); }
    @Override 
    public final Object castValue(Object obj) { return (Long) obj; }
    @Override 
    public final Object getValue() { return Long.valueOf(this.value); }
    @Override 
    public final void setValue(Object obj) { this.value = ((Long) obj).longValue(); }
}
