/*
 * A boolean setting stored under a key and source. It holds a fixed default and a volatile current
 * value, parses text with Boolean.parseBoolean, and returns both values as boxed objects through
 * the SettingBase overrides.
 */
package unnamed;

public final class BooleanSetting extends SettingBase {
   public final boolean defaultValue;
   public volatile boolean value;

   public BooleanSetting(String key, SettingSource source, boolean defaultValue) {
      super(key, source);
      this.defaultValue = defaultValue;
   }

   @Override
   public final Object getDefault() {
      return this.defaultValue;
   }

   @Override
   public final Object parseValue(String text) {
      // Yields true only for "true" in any letter case; any other text, including null, gives
      // false.
      return Boolean.parseBoolean(text);
   }

   @Override
   public final Object validateValue(Object candidate) {
      return (Boolean) candidate;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final void setValue(Object newValue) {
      this.value = (Boolean) newValue;
   }
}
