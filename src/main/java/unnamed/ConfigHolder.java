/*
 * Holds a required BinaryMessenger with an empty tag, plus a shared lazily built default instance.
 */
package unnamed;

import java.util.Objects;

public final class ConfigHolder {
    public static final LazyValue defaultInstance = new LazyValue(new IndexedSupplier(21));

    public final String tag;
    public final BinaryMessenger config;

    public ConfigHolder(BinaryMessenger configProperties) {
        // A null configuration fails here with NullPointerException rather than later on first
        // use.
        Objects.requireNonNull(configProperties);
        this.config = configProperties;
        this.tag = "";
    }
}
