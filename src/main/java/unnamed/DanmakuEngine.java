/*
 * Drives a scrolling-text overlay engine built around an EngineContext that holds a timer, a
 * render context and components. Handler objects are created lazily on first use. Display size
 * changes recompute a rolling duration on the renderer and notify the handler. Seeks bump the
 * updater config's generation, move the timer and reset the display list. prepare resets and
 * unpauses the timer and starts the frame loop only once.
 */
package unnamed;

import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.concurrent.Semaphore;

public final class DanmakuEngine {

    public final EngineContext context;

    /**
     * Both handlers use the same factory class; the int argument 0 or 1 picks which component is
     * built.
     */
    public final LazyValue handler;
    public final LazyValue renderHandler;
    public final LazyValue cache;

    /**
     * Starts with zero permits, so an acquire blocks until some caller releases.
     */
    public final Semaphore readySignal;

    public volatile boolean running;
    public volatile boolean prepared;

    public int displayWidth;
    public int displayHeight;
    public float scale;

    public WeakReference viewRef;
    public DanmakuConfig renderer;

    public DanmakuEngine(DanmakuHost context) {
        Scheduler scheduler = EngineContext.Companion.defaultScheduler();
        this.context = new EngineContext(context, scheduler);
        this.cache = new LazyValue(new CacheFactory(20));
        
        final EngineComponentFactory handlerFactory = new EngineComponentFactory(this, 0);
        handler = new LazyValue(handlerFactory);
        
        final EngineComponentFactory renderHandlerFactory = new EngineComponentFactory(this, 1);
        renderHandler = new LazyValue(renderHandlerFactory);

        this.scale = 1f;

        readySignal = new Semaphore(0);
    }

    public final DanmakuUpdateHandler getHandler(){
        return (DanmakuUpdateHandler)handler.getValue();
    }

    public final void onDisplaySizeChanged(int width, int height) {
        final Displayer displayer = this.context.renderContext.displayer;
        // Scale is 1 / (density - 0.6); for example density 2.6 gives 0.5.
        updateDisplayFactor(1f / (displayer.getDensity() - 0.6f), width, height, false);
        // The displayer is updated and message 2201 sent only when the size actually differs from
        // what it holds.
        if (displayer.getWidth() != width || displayer.getHeight() != height) {
            Log.d(
                "DanmakuEngine",
                StringBuilders.ofTwoInts(width, height, "notifyDisplayerSizeChanged(", ", ", ")").toString()
            );
            displayer.setWidth(width);
            displayer.setHeight(height);
            this.getHandler().obtainMessage(2201).sendToTarget();
        }
    }

    public final void seekTo(long ms) {
        final String msg = "[Player] SeekTo(" + ms + ")";

        Log.d("DanmakuEngine", msg);

        final DanmakuUpdater updater = ((DanmakuUpdater)this.context.components.getComponent(DanmakuUpdater.class));
        final DanmakuConfig parser = updater == null ? null : updater.config;
        if (parser != null) {
           // The generation bump is done while holding the config's lock.
           synchronized(parser) {
              parser.generation += 1;
           }
        }

        final EngineContext config = this.context;
        // Negative seek targets are clamped to 0.
        TimerUpdates.update(config.timer, Math.max(ms, 0L), 2);
        config.renderContext.displayList.resetSchedule();
        config.renderContext.displayList.resetLayout();
        config.renderContext.displayList.resetCache();
    }

    public final void updateDisplayFactor(float scaleDensity, int width, int height, boolean force) {
        final DanmakuConfig renderer = this.renderer;
        // Does nothing without a renderer; otherwise runs when width, height or scale changed, or
        // when force is set.
        if (renderer != null && (this.displayWidth != width || this.displayHeight != height || this.scale != scaleDensity || force)) {
            // Rolling duration scales with the display width relative to a 682-unit reference width.
            final float baseVw = 682f;
            // Worked example: scaleDensity 0.5 and width 1364 give 0.5 × 1364 / 682 = 1, so v =
            // 3800.
            final long v = (long)((scaleDensity * (float)width / baseVw) * 3800f);
            // The renderer's layout, cache and schedule are reset only when the duration changes.
            if(renderer.getRollingDuration() != v) {
                renderer.rollingDuration = v;
                renderer.resetLayout();
                renderer.resetCache();
                renderer.resetSchedule();
            }

            final String msg = "[Factor] update rolling duration to " + v;
            Log.d("XanaDanmaku", msg);

            // The size and scale are stored even when the duration did not change, so repeated
            // calls with the same values become no-ops.
            this.displayWidth = width;
            this.displayHeight = height;
            this.scale = scaleDensity;
        }
    }

    public static final void prepare(DanmakuEngine which) {
        final EngineContext context = which.context;
        TimerUpdates.update(context.timer, 0L, 3);
        context.timer.paused = false;
        // The timer reset and unpause run on every call, but the frame loop is posted only on the
        // first.
        if (!which.prepared) {
            which.prepared = true;
            which.getHandler().post(new FrameLoopRunnable(which, 1));
        }

    }
}
