package unnamed;

/**
 * A view that draws subtitles for the video time it is given.
 */
public interface SubtitleRenderTarget {
    void render(long time);
}
