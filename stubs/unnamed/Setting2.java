// Replaces a renamed text stroke setting: its width in dp and its colour.
package unnamed;

public final class Setting2 {
    public final float width;
    public final long color;

    public Setting2(float width, long color) {
        this.width = width;
        this.color = color;
    }
}
