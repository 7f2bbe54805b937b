// Replaces Compose's CacheDrawScope, inlined under another name: builds the draw result that a cached draw node reuses.
package unnamed;

public final class DrawCacheScope implements DensityScope {
    public DrawCacheParams params;
    public DrawResult result;

    @Override
    public float density() {
        return params.getDensity().density();
    }

    public DrawResult onDraw(Object drawBlock) {
        DrawResult drawResult = new DrawResult(drawBlock);
        this.result = drawResult;
        return drawResult;
    }
}
