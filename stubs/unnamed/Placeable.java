// Replaces Compose's Placeable: a measured child with its size, which its parent's placement scope places.
package unnamed;

public abstract class Placeable {
    public int width;
    public int height;
    /** Packed as IntOffset: the shift from the measured to the placed position. */
    public long origin;

    public abstract void placeAt(long position, float zIndex, ActionFunction2 layerBlock);
}
