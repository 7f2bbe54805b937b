// Stand-in for the libass media handler (io.github.dradavo.ass.media): the native ASS renderer can't be had here, so it keeps nothing and draws nothing.
package io.github.dradavo.ass.media;

import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

public class AssHandler {
    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    public void onTracksChanged(Tracks tracks) {
    }
}
