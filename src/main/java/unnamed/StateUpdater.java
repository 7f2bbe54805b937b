package unnamed;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class StateUpdater implements ChangeCallback {
    public final int mode;
    public final ImageHolder ref;

    public StateUpdater(ImageHolder ref, int i) {
        this.mode = i;
        this.ref = ref;
    }

    @Override
    public final Object apply(Object obj) {
        boolean z = true;
        ImageHolder target = this.ref;
        // Mode picks the visitor. Each visitor may store the node it found in target.value.
        switch (this.mode) {
            case 0:
                target.value = (o52) obj;
                return Boolean.TRUE;
            case 1:
                ub2 node = (ub2) obj;
                // Only a node whose K() equals "waiting" is kept; the result is false once one is
                // stored.
                if (ex2.f(node.K(), "waiting")) {
                    target.value = node;
                    z = false;
                }
                return Boolean.valueOf(z);
            case 2:
                rj2 semanticsModifierNode = (rj2) obj;
                Object current = target.value;
                // Keeps the first node whose b0 is set; once target.value holds a value, it is left
                // unchanged.
                if (current == null && semanticsModifierNode.b0) {
                    target.value = semanticsModifierNode;
                } else if (current != null) {
                    Objects.requireNonNull(semanticsModifierNode);
                }
                return Boolean.TRUE;
            case 3:
                NodeDelegate pointerInputModifierNode = (NodeDelegate) obj;
                // Accepts the node only when node is attached, then returns false.
                if (((ModifierNode) pointerInputModifierNode).node.isAttached) {
                    target.value = pointerInputModifierNode;
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                NodeDelegate it = (NodeDelegate) obj;
                ComposerEvents layoutNode = AppUtils.requireLayoutNode(it);
                // target.value holds a List here. It is created on the first match and appended to
                // afterwards.
                List list = (List) target.value;
                if (list != null) {
                    list.add(layoutNode);
                } else {
                    list = CollectionsKt.mutableListOf(new ComposerEvents[]{layoutNode});
                }
                target.value = list;
                return TraversalAction.SkipSubtreeAndContinueTraversal;
        }
    }
}
