// Replaces Compose's Painter as painterResource gives it: the drawable resource it draws; the UI engine that draws it is not here.
package unnamed;

public final class Painter {
    public final int resId;

    public Painter(int resId) {
        this.resId = resId;
    }
}
