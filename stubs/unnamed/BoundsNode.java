// Replaces Compose's ScrollObservationScope, inlined under another name: a scrolled node's id, its two axes and the values last seen on them.
package unnamed;

public final class BoundsNode {
    public final int key;
    public final FloatAnim startAnim;
    public final FloatAnim endAnim;
    public Float startValue;
    public Float endValue;

    public BoundsNode(int key, FloatAnim startAnim, FloatAnim endAnim) {
        this.key = key;
        this.startAnim = startAnim;
        this.endAnim = endAnim;
    }
}
