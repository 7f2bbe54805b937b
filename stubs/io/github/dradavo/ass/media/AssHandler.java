// Stand-in for the libass media handler (io.github.dradavo.ass.media): the native ASS renderer can't be had here, so it keeps the fonts it is given and draws nothing.
package io.github.dradavo.ass.media;

import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import io.github.dradavo.ass.AssRender;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AssRendererHost;

public class AssHandler {
    // Hands a rendered frame to its host; with no native renderer there is nothing to hand.
    public static void a(AssRendererHost host, AssRender render) {
    }

    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    public void onTracksChanged(Tracks tracks) {
    }

    // The fonts loaded for the current file, by name, as the native renderer would keep them for its styles.
    public final Map<String, byte[]> fonts = new LinkedHashMap<>();

    public void addFont(String name, byte[] data) {
        fonts.put(name, data);
    }

    // The video time the subtitles are drawn for; with no native renderer nothing is drawn.
    public void setVideoTime(long timeMs) {
    }
}
