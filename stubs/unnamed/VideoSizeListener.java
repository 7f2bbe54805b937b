// Replaces media3's VideoRendererEventListener, inlined under another name: told the size of the decoded video.
package unnamed;

public interface VideoSizeListener {
    void onVideoSizeChanged(VideoDimensions videoSize);
}
