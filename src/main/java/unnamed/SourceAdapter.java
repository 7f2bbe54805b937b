/*
 * Adapts a SourceProvider to ContentUtil, answering getBounds by asking the provider on every call
 * rather than caching the result.
 */
package unnamed;

public final class SourceAdapter extends ContentUtil {
    public final SourceProvider provider;

    public SourceAdapter(SourceProvider sourceProvider) {
        this.provider = sourceProvider;
    }

    @Override
    public final RectBounds getBounds() {
        return this.provider.getBounds();
    }
}
