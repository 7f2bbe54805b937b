// Replaces Compose's Alignment: where content sits inside its bounds.
package unnamed;

public interface Alignment {
    Alignment CENTER = new Alignment2(0.0f, 0.0f);

    /** The offset of content of the packed size within the packed space (IntSize), packed as IntOffset. */
    long align(long size, long space, LayoutDirection layoutDirection);
}
