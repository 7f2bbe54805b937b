// Replaces a renamed pooled-component base of the danmaku engine's entity system: reset readies an instance for reuse.
package unnamed;

public abstract class ResettableBase {
    public void reset() {
    }
}
