// Replaces Compose's InfiniteTransition animation state, inlined under another name: one animated value's range, its animation and when it starts.
package unnamed;

public final class MapFactoryBackedMap {
    public final RunningTransition floatValue;
    public Float startValue;
    public Float endValue;
    public DeferredUpdate callback;
    // file: whether the animation has finished; configured: whether it starts on the next frame.
    public boolean file;
    public boolean configured;

    public MapFactoryBackedMap(RunningTransition floatValue, Float startValue, Float endValue) {
        this.floatValue = floatValue;
        this.startValue = startValue;
        this.endValue = endValue;
    }
}
