package unnamed;

public final class TouchAwareView implements ExpressionVisitable {
    public final SuspendCallable touchTracker = new SuspendCallable(this);

    public TouchEventHandler touchListener;

    public TouchAnimator animator;

    public boolean touchEnabled;

    /** Returns the touch event handler; fails if it has not been set yet. */
    public final ActionFunction2 getTouchListener() {
        // The field is read once, so the null check and the returned value are the same reference.
        TouchEventHandler listener = this.touchListener;
        if (listener == null) {
            CertUtil.throwUninitialized("onTouchEvent");
            throw null;
        }
        return listener;
    }
}
