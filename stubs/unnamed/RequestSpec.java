// Replaces Compose's layer outline cache, inlined under another name: the shape inputs and bounds last resolved, and the renderer told when they change.
package unnamed;

public final class RequestSpec {
    /** One scope shared by every resolve, as the layer scope is reused. */
    public static final Spec SHARED_SPEC = new Spec();

    public Object lastParams;
    public boolean lastFlag;
    public RectBounds lastResult;
    public RectBounds resolved = RectBounds.ZERO;
    public boolean initialized;
    public final Renderer renderer;

    public RequestSpec(Renderer renderer) {
        this.renderer = renderer;
    }

    public interface Renderer {
        void refresh();
    }
}
