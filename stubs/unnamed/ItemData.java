// Replaces the danmaku library's item data, inlined under another name: id, play time (ms), text, mode (1 scroll, 4 bottom, 5 top), text size and colour.
package unnamed;

public final class ItemData {
    public final long id;
    public final long time;
    public final String text;
    public final int mode;
    public final int textSize;
    public final int color;

    public ItemData(long id, long time, String text, int mode, int textSize, int color) {
        this.id = id;
        this.time = time;
        this.text = text;
        this.mode = mode;
        this.textSize = textSize;
        this.color = color;
    }
}
