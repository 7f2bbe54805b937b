// Stand-in for a drawing library's element, inlined under another name: something that may own a paint source.
package unnamed;

public interface PaintElement {
}
