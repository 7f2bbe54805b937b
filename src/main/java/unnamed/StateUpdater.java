package unnamed;

import java.util.List;
import java.util.Objects;

public final class StateUpdater implements ChangeCallback {
    public final int mode;
    public final l65 ref;

    public StateUpdater(l65 ref, int i) {
        this.mode = i;
        this.ref = ref;
    }

    @Override
    public final Object apply(Object obj) {
        boolean z = true;
        l65 target = this.ref;
        // Mode picks the visitor. Each visitor may store the node it found in target.s.
        switch (this.mode) {
            case 0:
                target.s = (o52) obj;
                return Boolean.TRUE;
            case 1:
                ub2 node = (ub2) obj;
                // Only a node whose K() equals "waiting" is kept; the result is false once one is
                // stored.
                if (ex2.f(node.K(), "waiting")) {
                    target.s = node;
                    z = false;
                }
                return Boolean.valueOf(z);
            case 2:
                rj2 semanticsModifierNode = (rj2) obj;
                Object current = target.s;
                // Keeps the first node whose b0 is set; once target.s holds a value, it is left
                // unchanged.
                if (current == null && semanticsModifierNode.b0) {
                    target.s = semanticsModifierNode;
                } else if (current != null) {
                    Objects.requireNonNull(semanticsModifierNode);
                }
                return Boolean.TRUE;
            case 3:
                xj6 pointerInputModifierNode = (xj6) obj;
                // Accepts the node only when its s.Y flag is set, then returns false.
                if (((st3) pointerInputModifierNode).s.Y) {
                    target.s = pointerInputModifierNode;
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                xj6 it = (xj6) obj;
                l63 layoutNode = ((zj6) it).Z;
                // target.s holds a List here. It is created on the first match and appended to
                // afterwards.
                List list = (List) target.s;
                if (list != null) {
                    list.add(layoutNode);
                } else {
                    list = p51.a0(new l63[]{layoutNode});
                }
                target.s = list;
                return wj6.SkipSubtreeAndContinueTraversal;
        }
    }
}
