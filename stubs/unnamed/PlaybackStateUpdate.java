// Replaces media3's ExoPlayerImplInternal.PlaybackInfoUpdate, inlined under another name.
package unnamed;

public final class PlaybackStateUpdate {
    public Object playbackState;
    public int operationAcks;
    public boolean hasDiscontinuity;
    public int discontinuityReason;
}
