// Stand-in for the libass media handler (io.github.dradavo.ass.media): the native ASS renderer can't be had here, so it keeps nothing and draws nothing.
package io.github.dradavo.ass.media;

import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import io.github.dradavo.ass.AssRender;

import unnamed.AssRendererHost;

public class AssHandler {
    // Hands a rendered frame to its host; with no native renderer there is nothing to hand.
    public static void a(AssRendererHost host, AssRender render) {
    }

    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    public void onTracksChanged(Tracks tracks) {
    }

    // A font the renderer would load for the current file; with no native renderer it is not kept.
    public void addFont(String name, byte[] data) {
    }

    // The video time the subtitles are drawn for; with no native renderer nothing is drawn.
    public void setVideoTime(long timeMs) {
    }
}
