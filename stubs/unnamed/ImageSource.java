// Replaces coil's ImageSource, inlined under another name: the encoded image bytes, peeked at without being used up.
package unnamed;

public interface ImageSource {
    ImageRange peek();

    void close();
}
