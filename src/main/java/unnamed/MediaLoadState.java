package unnamed;

/**
 * The media load a screen still waits on; mediaLoaded clears it once the media is in.
 */
public final class MediaLoadState {
    public Object pendingLoad;
}
