// Replaces media3's wrapper around a wrapping data source (renamed).
package unnamed;

public final class SourceWrapper {
    public final Object source;

    public SourceWrapper(Object source) {
        this.source = source;
    }
}
