/*
 * Element that creates and updates an of1 node holding an lp animator: e builds a new node
 * carrying this element's animator, f moves an existing node over to it, and equals and hashCode
 * depend only on the animator.
 */
package unnamed;

final class DisappearingItemsElement extends xt3 {
    public final lp animator;

    public DisappearingItemsElement(lp animator) {
        this.animator = animator;
    }

    /**
     * Every call returns a fresh node, so the node's Z starts as the element's animator.
     */
    @Override
    public final st3 e() {
        of1 node = new of1();
        node.Z = this.animator;
        return node;
    }

    @Override
    public final void f(st3 modifierNode) {
        of1 node = (of1) modifierNode;
        lp animator2 = node.Z;
        lp animator = this.animator;
        // The animator is only swapped while the node is attached.
        if (!ex2.f(animator2, animator) && node.s.Y) {
            // Calls h() on the old animator and clears its N before switching; when the check
            // fails, the node keeps its old animator even if it differs.
            lp lp2 = node.Z;
            lp2.h();
            lp2.N = null;
            node.Z = animator;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisappearingItemsElement)) {
            return false;
        }
        DisappearingItemsElement disappearingItemsElement = (DisappearingItemsElement) obj;
        return ex2.f(this.animator, disappearingItemsElement.animator);
    }

    @Override
    public final int hashCode() {
        return this.animator.hashCode();
    }

    public final String toString() {
        return "DisplayingDisappearingItemsElement(animator=" + this.animator + ")";
    }
}
