/*
 * Builds a TrackHandle from a renderer config, a format list and a DRM session source.
 */
package unnamed;

public interface TrackFactory {
    public TrackHandle create(RendererConfig renderersFactory, FormatList formats, DrmSessionSource drmSessionManager);
}
