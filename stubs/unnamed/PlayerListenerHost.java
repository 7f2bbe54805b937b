// Replaces a media3 video renderer's listener host, inlined under another name.
package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class PlayerListenerHost {
    public final VideoRendererEventListener videoListener;

    public PlayerListenerHost(VideoRendererEventListener videoListener) {
        this.videoListener = videoListener;
    }
}
