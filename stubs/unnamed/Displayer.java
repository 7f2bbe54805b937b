// Stand-in for the danmaku library's displayer: the view size and the screen density that layout scales by.
package unnamed;

import android.content.res.Resources;

public final class Displayer {
    private int width;
    private int height;
    // The margin above each line.
    private int top;
    private final float density = Resources.getSystem().getDisplayMetrics().density;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getTop() {
        return top;
    }

    public float getDensity() {
        return density;
    }
}
