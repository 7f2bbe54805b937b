/*
 * Lifecycle callbacks for a rendering session: begin, configure, pause, resume, surface swap,
 * per-frame render, finish and end. The interface itself fixes no order of calls.
 */
package unnamed;

public interface SessionCallbacks {
    void onBegin();
    void onConfigure(RenderSurface surface, ViewState viewState, Registry2 registry, SessionSettings settings, Callback signalcallback, Callback expressioncallback);
    void onEnd();
    void onFinish(Callback callback);
    void onPause();
    void onRender(RenderSurface surface, RenderFrame frame, ActionDispatcher3 actiondispatcher, FramePainter painter);
    void onResume();
    void onSwap(RenderSurface previous, RenderSurface next);
}
