/*
 * Runs card measure and render work on the renderer's looper thread and handles buffer
 * housekeeping messages. Measure (0) and render (1) share one pattern: check under the document
 * lock, do the slow work outside it, then recheck under the lock before publishing. The
 * generation, measure key and render key checks drop any request that went stale meanwhile.
 * Context state moves from Measuring to Measured, or back to Uninitialized, and from Rendering to
 * Rendered or Error. Drawn buffers are either adopted by the document or returned to the
 * renderer's pool, and recycled when the pool refuses them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.Map;

public final class RenderHandler extends Handler {
    /**
     * Gives access to the released flag, buffer pool, painter, callback handler and render thread.
     */
    public final CardRenderer renderer;

    public RenderHandler(CardRenderer cardRenderer, Looper looper) {
        super(looper);
        this.renderer = cardRenderer;
    }

    public static final boolean shouldMeasure(final RenderRequest request, final CardRenderer renderer, final CardStack stack, final HybridCardContext hybridCardContext, final CardDocument cardDocument) {
        // Checks the stack's measure key rather than the document's stored one, since measuring is
        // what records the document's key.
        return !renderer.released && cardDocument.generation == request.generation && stack.measureKey == request.measureKey && hybridCardContext.state == CardState.Measuring;
    }

    public static final boolean shouldRender(final RenderRequest request, final CardRenderer renderer, final CardStack stack, final HybridCardContext hybridCardContext, final CardDocument cardDocument) {
        // Stricter than shouldMeasure: the document must already hold this measure key, the stack
        // must still carry this render key, and the context must be Rendering.
        return !renderer.released && cardDocument.generation == request.generation && cardDocument.getMeasureKey() == request.measureKey && stack.measureKey == request.measureKey && stack.renderKey == request.renderKey && hybridCardContext.state == CardState.Rendering;
    }

    public static final void resetIfStale(final RenderRequest request, final CardRenderer renderer, final CardStack stack, final HybridCardContext hybridCardContext, final CardDocument cardDocument) {
        // Acts only when the renderer is live, the generation matches, the context is still
        // Measuring and only the stack's measure key has moved. The context then returns to
        // Uninitialized; any other state is left untouched.
        if (!renderer.released && cardDocument.generation == request.generation && hybridCardContext.state == CardState.Measuring && stack.measureKey != request.measureKey) {
            hybridCardContext.state = CardState.Uninitialized;
        }
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case -100:
                // Shutdown clears pooled buffers, then quitSafely lets messages already due finish
                // before the thread's looper stops.
                this.renderer.bufferPool.clear();
                ((HandlerThread) this.renderer.renderThread.getValue()).quitSafely();
                return;
            case -1:
                // Forwards -1 to the callback handler unchanged.
                this.renderer.callbackHandler.sendEmptyMessage(-1);
                return;
            case 0:
                Object obj = msg.obj;
                // A missing obj or one of another type is ignored.
                RenderRequest request = obj instanceof RenderRequest ? (RenderRequest) obj : null;
                if (request == null) {
                    return;
                }
                CardStack stack = request.stack;
                HybridCardContext hybridCardContext = request.context;
                CardDocument cardDocument = hybridCardContext.document;
                boolean needsMeasure = false;
                synchronized (cardDocument) {
                    if (shouldMeasure(request, this.renderer, stack, hybridCardContext, cardDocument)) {
                        // Reuses an existing positive size when its recorded measure key matches,
                        // so the painter is skipped entirely.
                        if (cardDocument.getWidth() > 0.0f && cardDocument.getHeight() > 0.0f && cardDocument.getMeasureKey() == request.measureKey) {
                            hybridCardContext.state = CardState.Measured;
                        } else {
                            needsMeasure = true;
                        }
                    } else {
                        resetIfStale(request, this.renderer, stack, hybridCardContext, cardDocument);
                    }
                }
                if (needsMeasure) {
                    // Measures outside the lock so the document is not held during painter work.
                    // The recheck below discards the size if the request went stale meanwhile.
                    MeasuredSize measuredSize = this.renderer.cardPainter.measure(hybridCardContext, request.options, stack);
                    synchronized (cardDocument) {
                        if (shouldMeasure(request, this.renderer, stack, hybridCardContext, cardDocument)) {
                            cardDocument.widthDelegate.setValue(cardDocument, CardDocument.properties[6], measuredSize.width);
                            cardDocument.heightDelegate.setValue(cardDocument, CardDocument.properties[7], measuredSize.height);
                            // Records which measure key produced this size, so later renders can
                            // match it through getMeasureKey.
                            cardDocument.values.put(((PropertyKey) CardDocument.properties[1]).name, Integer.valueOf(request.measureKey));
                            hybridCardContext.state = CardState.Measured;
                        } else {
                            resetIfStale(request, this.renderer, stack, hybridCardContext, cardDocument);
                        }
                    }
                    return;
                }
                return;
            case 1:
                Object obj2 = msg.obj;
                RenderRequest request2 = obj2 instanceof RenderRequest ? (RenderRequest) obj2 : null;
                if (request2 == null) {
                    return;
                }
                CardStack stack2 = request2.stack;
                HybridCardContext hybridCardContext2 = request2.context;
                CardDocument cardDocument2 = hybridCardContext2.document;
                n64 pair = null;
                synchronized (cardDocument2) {
                    if (shouldRender(request2, this.renderer, stack2, hybridCardContext2, cardDocument2)) {
                        // Sizes are truncated to ints under the lock: a width of 120.7 becomes
                        // 120.
                        pair = new n64(Integer.valueOf((int) cardDocument2.getWidth()), Integer.valueOf((int) cardDocument2.getHeight()));
                    }
                }
                n64 size = pair;
                if (size == null) {
                    return;
                }
                int contentInset = this.renderer.cardPainter.getInset(hybridCardContext2, request2.options, stack2);
                // A negative inset is treated as none.
                if (contentInset < 0) {
                    contentInset = 0;
                }
                // The inset pads both sides. A width of 100 with inset 8 gives a 116-pixel buffer.
                int buffRealWidth = ((Number) size.s).intValue() + contentInset + contentInset;
                int buffRealHeight = ((Number) size.N).intValue() + contentInset + contentInset;
                RenderBuffer buff = null;
                try {
                    // A pooled buffer of this size is preferred. Otherwise a new one is allocated
                    // with the options' config, and its byte count is 0 when no bitmap resulted.
                    RenderBuffer pooled = this.renderer.bufferPool.acquire(buffRealWidth, buffRealHeight);
                    if (pooled == null) {
                        pooled = new RenderBuffer();
                        int context = request2.options.getConfig();
                        synchronized (pooled) {
                            pooled.holder.allocate(buffRealWidth, buffRealHeight, context);
                            Bitmap bitmap = (Bitmap) pooled.holder.bitmap;
                            pooled.byteCount = bitmap == null ? 0 : bitmap.getAllocationByteCount();
                        }
                    }
                    buff = pooled;
                } catch (OutOfMemoryError th) {
                }
                // An OutOfMemoryError in acquiring or allocating leaves buff null. Nothing is
                // drawn, and a still-current request ends in Error.
                boolean rendered = false;
                // A buffer that cannot lock a surface is also skipped and later pooled or
                // recycled.
                DrawSurface surface = buff == null ? null : buff.lockSurface();
                if (buff != null && surface != null) {
                    buff.prepare();
                    // The owner set here later routes message 5 for this buffer back to its
                    // renderer.
                    buff.owner = this.renderer;
                    buff.inset = contentInset;
                    try {
                        buff.clear();
                        // Saving before translating and restoring in finally keeps the inset shift
                        // from outliving this draw, even when draw throws.
                        int save = ((Canvas) surface.canvas).save();
                        try {
                            Object obj3 = surface.canvas;
                            ((Canvas) obj3).translate(contentInset, contentInset);
                            this.renderer.cardPainter.draw(hybridCardContext2, (Canvas) surface.canvas, request2.options, stack2);
                        } finally {
                            ((Canvas) surface.canvas).restoreToCount(save);
                        }
                        // Set only after draw returns normally. An OutOfMemoryError is swallowed
                        // and other exceptions are printed, and both leave this false.
                        rendered = true;
                    } catch (OutOfMemoryError th2) {
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                boolean adopted = false;
                synchronized (cardDocument2) {
                    // A stale result neither changes state nor is adopted, so its buffer goes back
                    // to the pool below.
                    if (shouldRender(request2, this.renderer, stack2, hybridCardContext2, cardDocument2)) {
                        if (rendered && buff != null) {
                            RenderBuffer old = cardDocument2.buffer;
                            synchronized (buff) {
                                // The new buffer gains its reference under its own lock before it
                                // is published on the document.
                                buff.refCount++;
                            }
                            cardDocument2.buffer = buff;
                            cardDocument2.values.put(((PropertyKey) CardDocument.properties[2]).name, Integer.valueOf(request2.renderKey));
                            hybridCardContext2.state = CardState.Rendered;
                            // The previous buffer, unless it is the EMPTY sentinel, is marked
                            // detached. With no references left, message 5 goes to its owner's
                            // handler to pool or recycle it.
                            if (!CertUtil.areEqual(old, RenderBuffer.EMPTY)) {
                                synchronized (old) {
                                    old.detached = true;
                                    if (old.refCount <= 0) {
                                        CardRenderer cardView = old.owner;
                                        if (cardView != null && old != RenderBuffer.EMPTY) {
                                            cardView.getRenderHandler().obtainMessage(5, old).sendToTarget();
                                        }
                                    }
                                }
                                old.release();
                            }
                            adopted = true;
                        } else {
                            hybridCardContext2.state = CardState.Error;
                        }
                    }
                }
                // Buffers the document did not adopt go back to the pool and are recycled when the
                // pool refuses them.
                if (adopted || buff == null || this.renderer.bufferPool.offer(buff)) {
                    return;
                }
                buff.recycle();
                return;
            case 2:
                this.renderer.reset();
                return;
            case 3:
                // Clearing happens under the map's own monitor, the lock other users of blockLock
                // must also take.
                Map map = this.renderer.blockLock;
                synchronized (map) {
                    this.renderer.blockLock.clear();
                }
                return;
            case 4:
                Object obj4 = msg.obj;
                // Message 4 recycles outright, while message 5 below tries the pool first.
                RenderBuffer buff2 = obj4 instanceof RenderBuffer ? (RenderBuffer) obj4 : null;
                if (buff2 != null) {
                    buff2.recycle();
                    return;
                }
                return;
            case 5:
                Object obj5 = msg.obj;
                RenderBuffer buff3 = obj5 instanceof RenderBuffer ? (RenderBuffer) obj5 : null;
                if (buff3 == null || this.renderer.bufferPool.offer(buff3)) {
                    return;
                }
                buff3.recycle();
                return;
            default:
                return;
        }
    }
}
