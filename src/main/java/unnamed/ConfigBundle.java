/*
 * Immutable holder that bundles a BaseMediaSource2, a SourceListener and a MediaEventRelay,
 * storing each unchanged in its own public final field.
 */
package unnamed;

public final class ConfigBundle {
    public final BaseMediaSource2 first;
    public final SourceListener second;
    public final MediaEventRelay third;

    public ConfigBundle(BaseMediaSource2 baseMediaSource2, SourceListener mediaLink, MediaEventRelay mediaEventRelay) {
        this.first = baseMediaSource2;
        this.second = mediaLink;
        this.third = mediaEventRelay;
    }
}
