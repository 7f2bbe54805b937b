// Replaces Compose's RectangleShape holder under another name: a shape that nothing draws here.
package unnamed;

public final class dx2 {
    public static final Object e = new Object();
}
