// Replaces Compose's SpringSpec under another name: an animation spec that nothing runs here.
package unnamed;

public final class s06 {
    public final float dampingRatio;
    public final float stiffness;

    public s06(float dampingRatio, float stiffness) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
    }
}
