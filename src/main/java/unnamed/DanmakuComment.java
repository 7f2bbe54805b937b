package unnamed;

/**
 * One danmaku comment as the app parses it from a source: mode (1 scroll, 4 bottom, 5 top), ARGB
 * colour, play time in ms and text.
 */
public final class DanmakuComment {
    public final int mode;
    public final int color;
    public final long timeMs;
    public final String text;

    public DanmakuComment(int mode, int color, long timeMs, String text) {
        this.mode = mode;
        this.color = color;
        this.timeMs = timeMs;
        this.text = text;
    }
}
