// Replaces a renamed listener interface: told the new scale factor.
package unnamed;

public interface Namable {
    void setScaleFactor(float scale) throws androidx.media3.exoplayer.ExoPlaybackException;
}
