// Replaces a Compose node that resolves its layout from the measure scope, inlined under another name.
package unnamed;

public final class MeasuredNode {
    public final Policy measurePolicy;
    public Object layoutState;

    public MeasuredNode(Policy measurePolicy) {
        this.measurePolicy = measurePolicy;
    }

    public interface Policy {
        Object resolve(float density, Object layoutDirection, MeasureScope scope);
    }
}
