package unnamed;

/**
 * A prepared ISO byte stream: the capycache:// key that mpv opens, and whether the image is played
 * as a disc (its first bytes did not confirm a plain video container).
 */
public final class IsoSource {
    public final String uri;
    public final boolean audioOnly;

    public IsoSource(String uri, boolean audioOnly) {
        this.uri = uri;
        this.audioOnly = audioOnly;
    }
}
