// Replaces Compose's LayoutCoordinates, inlined under another name: a layout's packed size and its mapping to the window.
package unnamed;

public interface NodeCoordinates {
    long toWindow(long localOffset);

    long size();
}
