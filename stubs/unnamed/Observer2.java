// Replaces a Compose observer, inlined under another name: the owner, the holder and the handler it was registered with.
package unnamed;

public final class Observer2 {
    public final Owner3 owner;
    public final BoxHolder holder;
    public final ActionFunction2 handler;
    public final int kind;

    public Observer2(Owner3 owner, BoxHolder holder, ActionFunction2 handler, int kind) {
        this.owner = owner;
        this.holder = holder;
        this.handler = handler;
        this.kind = kind;
    }
}
