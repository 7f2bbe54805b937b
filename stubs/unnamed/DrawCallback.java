// Replaces an outside draw callback, inlined under another name.
package unnamed;

public interface DrawCallback {
    void onDraw();
}
