// Replaces a renderer handle the player screen keeps in its state, inlined under another name: released when the screen goes.
package unnamed;

public interface Renderer {
    void release();
}
