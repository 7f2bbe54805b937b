// Replaces media3 ExoPlayerImpl's ComponentListener, inlined under another name: the player's own renderer listener.
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class PlayerComponentListener implements AudioRendererEventListener {
    public final ExoPlayerHost host;

    public PlayerComponentListener(ExoPlayerHost host) {
        this.host = host;
    }
}
