// Replaces Compose's TargetBasedAnimation, inlined under another name: an animation from one value to another under a spec; the animation engine that runs it is not here.
package unnamed;

public final class DeferredUpdate {
    public final ObjectObjectMap spec;
    public final Object converter;
    public final Object initialValue;
    public final Object targetValue;
    public final Object initialVelocity;

    public DeferredUpdate(ObjectObjectMap spec, Object converter, Object initialValue, Object targetValue, Object initialVelocity) {
        this.spec = spec;
        this.converter = converter;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.initialVelocity = initialVelocity;
    }
}
