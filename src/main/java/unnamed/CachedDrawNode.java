/*
 * Caches the drawing built for this node and replays it on every draw. The first draw after
 * invalidation clears cache.result, evaluates a deferred call under read observation, requires
 * that cache.result was set, and marks drawn. Later draws skip straight to invoking the cached
 * result's drawBlock on the canvas. Reset, density, layout direction, measure-result and
 * observed-read changes all go through invalidateDrawCache, so the next draw rebuilds.
 */
package unnamed;

public final class CachedDrawNode extends ModifierNode implements DrawingNode, DrawCacheParams, ObservingNode {
    public final DrawCacheScope cache;
    public boolean drawn;
    public OneArgFunction drawBlock;

    public CachedDrawNode(DrawCacheScope cache, OneArgFunction drawBlock) {
        this.cache = cache;
        this.drawBlock = drawBlock;
        // The cache reads density, layout direction and size back through this node, which serves
        // as its params.
        cache.params = this;
    }

    /**
     * Both the result and drawn are reset so the next draw takes the rebuild path; then the node
     * is passed to DrawInvalidation.invalidateDraw.
     */
    public final void invalidateDrawCache() {
        DrawCacheScope cache = this.cache;
        cache.result = null;
        this.drawn = false;
        DrawInvalidation.invalidateDraw(this);
    }

    @Override
    public final void onPlaced() {
    }

    @Override
    public final void onReset() {
        invalidateDrawCache();
    }

    @Override
    public final void onDensityChange() {
        invalidateDrawCache();
    }

    @Override
    public final void onLayoutDirectionChange() {
        invalidateDrawCache();
    }

    @Override
    public final DensityScope getDensity() {
        return AppUtils.requireLayoutNode(this).density;
    }

    @Override
    public final void onObservedReadsChanged() {
        invalidateDrawCache();
    }

    @Override
    public final void draw(CanvasScope canvasScope) {
        boolean z = this.drawn;
        DrawCacheScope cache = this.cache;
        if (!z) {
            cache.result = null;
            ReadObservation.observeReads(this, new DeferredCall(this, cache, 9));
            if (cache.result == null) {
                throw aw0.o("DrawResult not defined, did you forget to call onDraw?");
            }
            this.drawn = true;
        }
        DrawResult outcome = cache.result;
        outcome.getClass();
        ((OneArgFunction) outcome.drawBlock).invoke(canvasScope);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return AppUtils.requireLayoutNode(this).layoutDirection;
    }

    @Override
    public final long getSize() {
        return SizeConversions.toSize(AppUtils.findCoordinator(this, 4).measuredSize);
    }

    @Override
    public final void onMeasureResultChanged() {
        invalidateDrawCache();
    }
}
