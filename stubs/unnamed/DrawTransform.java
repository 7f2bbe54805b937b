// Replaces Compose's DrawTransform, inlined under another name: moves and scales what is drawn next.
package unnamed;

public interface DrawTransform {
    void translate(float x, float y);

    /** Scales about the packed pivot (x in the high 32 bits). */
    void scale(float scaleX, float scaleY, long pivot);
}
