// Replaces Compose's ImageBitmapConfig value class, inlined under another name.
package unnamed;

public final class ConfigValue {
    public final int value;

    public ConfigValue(int value) {
        this.value = value;
    }
}
