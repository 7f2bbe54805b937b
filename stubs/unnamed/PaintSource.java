// Stand-in for a drawing library's paint source, inlined under another name: what an element paints with.
package unnamed;

public interface PaintSource {
}
