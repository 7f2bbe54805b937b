/*
 * Wraps another Timeline, or TimelineDefaults.CONFIG when none is given, forwarding reads and most
 * operations while keeping its own start and end bounds. The bounds are resolved once in the
 * constructor against the parent's bounds, then read back from the superclass fields. When
 * useDelegate is false, nested snapshots and sub-timelines are taken from the parent without this
 * level's start bound and re-wrapped with it. setKind, setDuration, attach, prepare and reset
 * always throw. close releases the parent only when releaseDelegate is set.
 */
package unnamed;

public final class DelegatingTimeline extends Timeline {
    public final Timeline delegate;
    public final boolean useDelegate;
    public final boolean releaseDelegate;
    public ActionFunction2 startBound;
    public ActionFunction2 endBound;
    public final long creationTimeMs;

    public DelegatingTimeline(
            Timeline delegate,
            ActionFunction2 startBound,
            ActionFunction2 endBound,
            boolean useDelegate,
            boolean releaseDelegate) {
        super(
                0L,
                TimelineKind.DEFAULT,
                resolveStart(delegate, startBound, useDelegate),
                resolveEnd(delegate, endBound)
        );
        this.delegate = delegate;
        this.useDelegate = useDelegate;
        this.releaseDelegate = releaseDelegate;
        // Copies the bounds the superclass stored from the resolved constructor arguments, so the
        // getters return resolved values rather than the raw arguments.
        this.startBound = this.initialStart;
        this.endBound = this.initialEnd;
        this.creationTimeMs = Clock.nowMs();
    }

    private static ActionFunction2 resolveStart(Timeline delegate, ActionFunction2 startBound, boolean useDelegate) {
        GlobalConfig config = TimelineDefaults.INSTANCE;
        // The start uses the parent's raw start bound while the end uses its regular end bound.
        // With no parent, or a null bound, the defaults' initial values are used.
        ActionFunction2 parentStart = delegate!=null?delegate.getRawStartBound():null;
        if(parentStart==null) {
            parentStart = TimelineDefaults.CONFIG.initialStart;
        }
        return TimelineDefaults.resolveStart(startBound, parentStart, useDelegate);
    }

    private static ActionFunction2 resolveEnd(Timeline delegate, ActionFunction2 endBound) {
ActionFunction2 parentEnd = delegate!=null?delegate.getEndBound():null;
        if(parentEnd==null) {
            parentEnd = TimelineDefaults.CONFIG.initialEnd;
        }
        return TimelineDefaults.resolveEnd(endBound, parentEnd);
    }

    /**
     * A null delegate falls back to the shared TimelineDefaults.CONFIG, so every forwarded call
     * lands on that instance.
     */
    public final Timeline delegateOrDefault() {
        Timeline current = delegate;
        return current != null ? current : TimelineDefaults.CONFIG;
    }

    @Override
    public void flush() {
        delegateOrDefault().flush();
    }

    @Override
    public void setSize(int i) {
        delegateOrDefault().setSize(i);
    }

    // 不使用委托时，先从父级取不带观察者的嵌套快照，再用本级的读观察者包装
    @Override
    public Snapshot takeNestedSnapshot(ActionFunction2 maxId) {
        maxId = TimelineDefaults.resolveStart(maxId, this.startBound, true);
        if (!this.useDelegate) {
            Snapshot child = delegateOrDefault().takeNestedSnapshot(null);
            return TimelineDefaults.wrapSnapshot(child, maxId, true);
        }
        return delegateOrDefault().takeNestedSnapshot(maxId);
    }

    @Override
    public void setKind(TimelineKind kind) {
        // ErrorHelper.unsupported is called first. The throw null after it means the method can
        // never return normally.
        ErrorHelper.unsupported();
        throw null;
    }

    @Override
    public void setDuration(long l) {
        ErrorHelper.unsupported();
        throw null;
    }

    @Override
    public final void attach(Listener listener) {
        ErrorHelper.unsupported();
        throw null;
    }


    @Override
    public Timeline subTimeline(ActionFunction2 minId, ActionFunction2 maxId) {

        // Null arguments fall back to this level's bounds before either branch runs.
        minId = TimelineDefaults.resolveStart(minId, this.startBound, true);
        maxId = TimelineDefaults.resolveEnd(maxId, this.endBound);
        if (!this.useDelegate) {
            // Without delegation, the parent receives only the end bound and the new wrapper
            // applies minId itself. releaseDelegate true makes closing the wrapper close this
            // sub-timeline too.
            Timeline subTimeline = delegateOrDefault().subTimeline(null, maxId);
            return new DelegatingTimeline(subTimeline, minId, null, false, true);
        }
        return delegateOrDefault().subTimeline(minId, maxId);
    }

    @Override
    public void prepare() {
        ErrorHelper.unsupported();
        throw null;
    }

    @Override
    public void reset() {
        ErrorHelper.unsupported();
        throw null;
    }

    @Override
    public void recordStateRead(StateRecord record) {
        delegateOrDefault().recordStateRead(record);
    }

     @Override
    public TimelineKind getKind() {
        return delegateOrDefault().getKind();
    }

    @Override
    public boolean isEmpty() {
        return delegateOrDefault().isEmpty();
    }

    @Override
    public long getDuration() {
        return delegateOrDefault().getDuration();
    }

    @Override
    public int getSize() {
        return delegateOrDefault().getSize();
    }

    @Override
    public DefaultDispatcher getDispatcher() {
        return delegateOrDefault().getDispatcher();
    }

    @Override
    public Listener getListener() {
        return delegateOrDefault().getListener();
    }

    @Override
    public ActionFunction2 getRawStartBound() {
        return this.startBound;
    }

    @Override
    public ActionFunction2 getStartBound() {
        return this.startBound;
    }

    @Override
    public ActionFunction2 getEndBound() {
        return this.endBound;
    }

    @Override
    public void close() {
        // closed is set even when the delegate is kept open, and a null delegate is simply
        // skipped.
        closed = true;
        if(releaseDelegate) {
            Timeline delegate =  this.delegate;
            if (delegate != null) {
                delegate.close();
                return;
            }
            return;
        }
        return;
    }

}
