// Replaces a logger's default metadata-handler lambdas (Flogger's MetadataHandler defaults), merged under one name: kind says which.
package unnamed;

public final class KeyDefaults {
    public final int kind;

    public KeyDefaults(int kind) {
        this.kind = kind;
    }
}
