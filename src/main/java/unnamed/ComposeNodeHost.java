/*
 * While attached, this node records itself on its owner, answers measure and duration queries from
 * a cache keyed by constraints, and holds a lazily created semantics owner. onAttach and onDetach
 * always set the owner's attachState and attachedNode together, so attachedNode is this node
 * exactly while the state is Attached. resolveMeasure falls back to lastMeasure on a miss and
 * keeps each hit in it, and getDuration goes through resolveMeasure.
 */
package unnamed;

public final class ComposeNodeHost extends NodeBase implements Attachable, SemanticsHost
{
    public MeasureCache measureCache;
    public final Lazy semanticsOwner;
    public DispatchedTask semanticsOwnerHolder;
    public Measure lastMeasure;
    public ConfigFlag owner;
    public SharedPrefsMigration density;
    public LayoutDirectionHolder layoutDirection;
    
    public ComposeNodeHost(final ConfigFlag owner, final SharedPrefsMigration density, final LayoutDirectionHolder layoutDirection, final MeasureCache measureCache) {
        this.owner = owner;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.measureCache = measureCache;
        // The factory receives this host; getSemanticsOwner reads the result through getValue.
        this.semanticsOwner = LazyUtil.lazy(new SemanticsOwnerFactory(0, this));
        // resolveMeasure returns Measure.DEFAULT until the first cache hit replaces it.
        this.lastMeasure = Measure.DEFAULT;
    }
    
    @Override
    public final void onAttach() {
        final ConfigFlag owner = this.owner;
        owner.attachState = AttachState.Attached;
        owner.attachedNode = this;
    }
    
    @Override
    public final void onDetach() {
        final ConfigFlag owner = this.owner;
        owner.attachState = AttachState.Detached;
        owner.attachedNode = null;
    }
    
    @Override
    public final SemanticsOwner getSemanticsOwner() {
        return (SemanticsOwner)this.semanticsOwner.getValue();
    }
    
    @Override
    public final long getDuration(final Constraints constraints) {
        // A cache miss gives the duration of the last hit, or of Measure.DEFAULT if there has been
        // none.
        return this.resolveMeasure(constraints).getDuration();
    }
    
    // Falls back to the last known measure while the cache is off or has no entry.
    @Override
    public final Measure resolveMeasure(final Constraints constraints) {
        if (!this.cacheEnabled) {
            return this.lastMeasure;
        }
        final Measure measure = (Measure)this.measureCache.get(constraints);
        if (measure == null) {
            return this.lastMeasure;
        }
        // A hit is remembered, so later misses return it. Example: a hit A for c1 followed by a
        // miss for c2 returns A.
        this.lastMeasure = measure;
        return measure;
    }
}
