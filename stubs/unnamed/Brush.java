// Replaces Compose's Brush, inlined under another name: applies itself to a paint for a size and alpha.
package unnamed;

public abstract class Brush {
    public abstract void applyTo(float alpha, long size, PaintWrapper paint);
}
