// Replaces the danmaku library's renderer settings system, inlined under another name: only its measure helper is set.
package unnamed;

public final class RendererConfig {
    public GridMeasureHelper measureHelper;
}
