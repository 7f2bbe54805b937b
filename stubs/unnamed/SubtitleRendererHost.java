// Replaces media3's text renderer internals, inlined under another name: the output that draws each subtitle frame.
package unnamed;

public final class SubtitleRendererHost {
    public final Renderer renderer;

    public SubtitleRendererHost(Renderer renderer) {
        this.renderer = renderer;
    }

    public interface Renderer {
        void render(SubtitleFrame frame);
    }
}
