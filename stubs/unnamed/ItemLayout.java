// Replaces the danmaku library's draw state of an item, inlined under another name: its measured size, where it is placed, and whether it is placed.
package unnamed;

public final class ItemLayout {
    public float width;
    public float height;
    public float x;
    public float y;
    public boolean positioned;

    public float getItemWidth() {
        return width;
    }

    public void setOffset(float y) {
        this.y = y;
    }
}
