/*
 * A painter that loads an image request through an image loader and draws whatever painter the
 * current load state supplies. Request, loader, state, inner painter, alpha and color filter live
 * in snapshot state, so drawing and composition observe their changes. onRemembered opens a
 * supervisor scope on the immediate main dispatcher and either shows a preview loading state or
 * launches ImageLoadTask; onForgotten and onAbandoned cancel and clear that scope. Every new state
 * goes through updateState, which applies transform, may wrap it in a crossfade, swaps the painter
 * and forwards remember callbacks.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Trace;

public final class ImageLoadingPainter extends PainterBase implements RememberCallbacks {
    /**
     * Holds the size of the last draw area, not the image's own size.
     */
    public final StateFlowImpl intrinsicSize;
    public CoroutineScope2 scope;
    public final ObservableState painterState;
    public final FloatState alphaState;
    public final ObservableState colorFilterState;
    public ActionFunction2 onStateChange;
    /**
     * Plain copy of the painter also published in painterState; the remember callbacks are
     * forwarded to this one.
     */
    public PainterBase painter;
    public boolean isPreview;

    /**
     * Plain copy of the latest transformed state; stateFlow holds the same value as observable
     * state.
     */
    public ImageState state;

    public final ObservableState stateFlow;
    public final ObservableState imageRequest;
    public final ObservableState imageLoader2;
    /**
     * Applied to every incoming state before it is stored or drawn.
     */
    public ActionFunction2 transform;
    public ScaleMode filterQuality;


    public static final TimestampReplacer DEFAULT_TRANSFORM = new TimestampReplacer(21);

    public ImageLoadingPainter(LoadRequest request, ImageLoaderCore imageLoader) {
        // Stays at size 0 until the first draw.
        this.intrinsicSize = new StateFlowImpl(new PackedSize(0L));
        this.painterState = SnapshotStates.mutableStateOf(null);
        this.alphaState = new FloatState(1.0f);
        this.colorFilterState = SnapshotStates.mutableStateOf(null);
        this.onStateChange = null;


        // state and stateFlow both start at EmptyImageState, so updateState always has a previous
        // state to compare against.
        this.state = EmptyImageState.INSTANCE;
        this.transform = DEFAULT_TRANSFORM;
        this.filterQuality = ScaleModes.DEFAULT;

        this.stateFlow = SnapshotStates.mutableStateOf(EmptyImageState.INSTANCE);
        this.imageRequest = SnapshotStates.mutableStateOf(request);
        this.imageLoader2 = SnapshotStates.mutableStateOf(imageLoader);
    }

    /**
     * Reads painterState, so snapshot observers see painter changes; with no painter yet, the
     * sentinel below is returned.
     */
    @Override
    public final long getIntrinsicSize() {
        PainterBase painter = (PainterBase) this.painterState.getValue();
        if (painter != null) {
            return painter.getIntrinsicSize();
        }
        // packed "unspecified" size
        return 9205357640488583168L;
    }


    @Override
    public final void onDraw(DrawContext drawContext) {
        // Records the draw size before drawing, even when no painter is set yet.
        long sizeCopy = drawContext.getSize();
        this.intrinsicSize.setValue(new PackedSize(sizeCopy));
        PainterBase painter = (PainterBase) this.painterState.getValue();
        if (painter != null) {
            // Draws the inner painter with the alpha and color filter stored by applyAlpha and
            // applyColorFilter.
            painter.draw(drawContext, drawContext.getSize(), this.alphaState.getFloatValue(), (ColorFilterValue) this.colorFilterState.getValue());
        }
    }

    @Override
    public final void applyColorFilter(ColorFilterValue colorFilter) {
        this.colorFilterState.setValue(colorFilter);
    }

    @Override
    public final void applyAlpha(float f) {
        this.alphaState.setFloatValue(f);
    }

    @Override
    public final void onAbandoned() {

        // Clearing the scope lets a later onRemembered create a fresh one, and it stops
        // updateState from forwarding remember callbacks.
        CoroutineScope2 coroutineScope2 = this.scope;
        if (coroutineScope2 != null) {
            Scopes.cancel(coroutineScope2, null);
        }
        this.scope = null;

        RememberCallbacks source;
        if (this.painter instanceof RememberCallbacks) {
            source = (RememberCallbacks) this.painter;
        } else {
            source = null;
        }
        // The inner painter is abandoned only if it accepts remember callbacks.
        if (source != null) {
            source.onAbandoned();
        }
    }

    @Override
    public final void onForgotten() {

        // Same teardown as onAbandoned, but the inner painter is told it was forgotten.
        CoroutineScope2 coroutineScope2 = this.scope;
        if (coroutineScope2 != null) {
            Scopes.cancel(coroutineScope2, null);
        }
        this.scope = null;

        RememberCallbacks source;
        if (this.painter instanceof RememberCallbacks) {
            source = (RememberCallbacks) this.painter;
        } else {
            source = null;
        }
        if (source != null) {
            source.onForgotten();
        }
    }

    @Override
    public final void onRemembered() {
        // The trace section covers the whole body and is closed in finally, even when an exception
        // is thrown.
        Trace.beginSection("AsyncImagePainter.onRemembered");
        try {
            // A non-null scope means the painter is already remembered, so a repeated call does
            // nothing.
            if (this.scope == null) {
                // A supervisor job keeps one failed child coroutine from cancelling the whole
                // scope.
                CompletableJobType coroutineContext = JobFactory.supervisorJob();

                CoroutineScope2 coroutineScope2 = Scopes.create(CoroutineInternals.plus(coroutineContext, MainDispatcherLoader.dispatcher.immediate));
                this.scope = coroutineScope2;
                RememberCallbacks source;

                PainterBase painter = this.painter;
                if (painter instanceof RememberCallbacks) {
                    source = (RememberCallbacks) painter;
                } else {
                    source = null;
                }
                if (source != null) {
                    // The current inner painter is remembered before any new load starts.
                    source.onRemembered();
                }
                // Preview mode never loads: it builds the request with the loader's defaults and
                // no target, and shows its placeholder as a loading state.
                if (this.isPreview) {
                    LoadRequestBuilder mutableRequest = LoadRequest.newBuilder((LoadRequest) this.imageRequest.getValue());
                    mutableRequest.defaults = ((ImageLoaderCore) this.imageLoader2.getValue()).defaults;
                    mutableRequest.target = null;
                    // the built request's placeholder, if any, is shown while loading
                    Drawable placeholder = mutableRequest.build().placeholder;
                    updateState(new LoadingImageState(placeholder != null ? toPainter(placeholder) : null));
                } else {
                    // The load runs in the new scope, so cancelling the scope in onForgotten or
                    // onAbandoned cancels it too.
                    CoroutineLaunchers.launch(coroutineScope2, null, null, new ImageLoadTask(this, null, 0), 3);
                }
            }
        } finally {
            Trace.endSection();
        }
    }

    /**
     * A BitmapDrawable is drawn from its bitmap. Any other drawable is mutated first, so alpha or
     * filter changes do not reach other drawables that share its constant state.
     */
    public final PainterBase toPainter(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return BitmapPainters.create(new AndroidImageBitmap(bitmap));
        }
        return new DrawablePainterImpl(drawable.mutate());
    }

    public final void updateState(ImageState imageState) {
        PainterBase controller;
        ImageState previousState = this.state;
        // Everything after this point sees only the transformed state.
        ImageState newState = (ImageState) this.transform.invoke(imageState);
        this.state = newState;
        this.stateFlow.setValue(newState);
        if (newState instanceof SuccessImageState) {
            // Only success and error states can get a crossfade; createCrossfade returns null
            // unless the request's transition is a fade.
            controller = createCrossfade(previousState, newState, ((SuccessImageState) newState).result);
        } else if (newState instanceof ErrorImageState) {
            controller = createCrossfade(previousState, newState, ((ErrorImageState) newState).result);
        } else {
            controller = null;
        }
        if (controller == null) {
            // Without a crossfade, the state's own painter is drawn.
            controller = newState.getPainter();
        }
        this.painter = controller;
        this.painterState.setValue(controller);
        // Callbacks move only while remembered and only when the states' painters differ by
        // identity: the old one is forgotten and the new one remembered.
        if (this.scope != null && previousState.getPainter() != newState.getPainter()) {
            Object obj = previousState.getPainter();
            RememberCallbacks previousCallbacks = null;
            if (obj instanceof RememberCallbacks) {
                previousCallbacks = (RememberCallbacks) obj;
            }
            if (previousCallbacks != null) {
                previousCallbacks.onForgotten();
            }
            Object obj2 = newState.getPainter();
            RememberCallbacks newCallbacks = null;
            if (obj2 instanceof RememberCallbacks) {
                newCallbacks = (RememberCallbacks) obj2;
            }
            if (newCallbacks != null) {
                newCallbacks.onRemembered();
            }
        }
        ActionFunction2 actionFunction2 = this.onStateChange;
        if (actionFunction2 != null) {
            // The listener runs last and receives the transformed state after the painter swap.
            actionFunction2.invoke(newState);
        }
    }

    /**
     * Asks the request's transition factory for a transition with TransitionTargets.NONE; any
     * transition other than FadeTransition yields null. The fade starts from the previous painter
     * only when the previous state was loading, and otherwise from null.
     */
    private final FadePainter createCrossfade(final ImageState previousState, ImageState newState, final ImageResultBase result) {
        boolean z;
        if (result.getRequest().transitionFactory.create(TransitionTargets.NONE, result) instanceof FadeTransition) {
            PainterBase startPainter = null;
            if (previousState instanceof LoadingImageState) {
                startPainter = previousState.getPainter();
            }
            PainterBase source = startPainter;
            PainterBase target = newState.getPainter();
            ScaleMode filterQuality = this.filterQuality;
            // The last FadePainter argument is false only for a LoadSuccess whose placeholder was
            // cached.
            if (result instanceof LoadSuccess && ((LoadSuccess) result).isPlaceholderCached) {
                z = false;
            } else {
                z = true;
            }
            return new FadePainter(source, target, filterQuality, 0, z);
        }
        return null;
    }

}
