/*
 * Pairs a value with its owner's timeline, which is read once at construction; getClock keeps
 * returning that captured timeline even if the owner's field changes later.
 */
package unnamed;

public final class OwnedValue implements ValueHolder2 {
    public Timeline animator;
    public final Object value;

    public OwnedValue(Object obj, TimelineOwner owner) {
        this.value = obj;
        this.animator = owner.timeline;
    }

    @Override
    public final Timeline getClock() {
        return this.animator;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
