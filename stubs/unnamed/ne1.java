// Replaces a renamed library effect wrapper: runs the effect it wraps for its owner (kind 2 wraps a TypedHolder's effect).
package unnamed;

public final class ne1 implements ev1 {
    public final ev1 effect;
    public final Object owner;
    public final int kind;

    public ne1(ev1 effect, Object owner, int kind) {
        this.effect = effect;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        effect.run();
    }
}
