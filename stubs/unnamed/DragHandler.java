// Replaces a Compose drag callback, inlined under another name: told each drag change with its x position.
package unnamed;

public interface DragHandler {
    void onDrag(Object change, float x);
}
