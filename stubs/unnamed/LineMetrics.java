// Replaces Compose's multi-paragraph line metrics, inlined under another name: which line holds an offset and where it sits; the text engine that lays lines out is not here.
package unnamed;

public interface LineMetrics {
    int lineForOffset(int offset);

    float lineTop(int line);

    float lineBottom(int line);
}
