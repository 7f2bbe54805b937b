/*
 * Fills in accessibility node info for a view from node. It hides the view when owner.l0.q()
 * holds. It sets the parent to the N of the nearest ancestor for which r0.e(8) holds. It links
 * traversal-before and traversal-after targets that n0.d and o0.d look up by node id, each
 * reported through owner.d.
 */
package unnamed;

import android.view.View;

public final class SemanticsNodeDelegate extends e4 {
    public final zd owner;
    public final ComposerEvents node;
    public final zd host;

    public SemanticsNodeDelegate(zd owner, ComposerEvents composerEvents, zd host) {
        super();
        this.owner = owner;
        this.node = composerEvents;
        this.host = host;
    }

    @Override
    public final void c(View view, v4 info) {
        // Initialization through s runs first, so the setters below override what it sets.
        s.onInitializeAccessibilityNodeInfo(view, info.a);
        if (owner.l0.q()) {
            info.a.setVisibleToUser(false);
        }
        // nearest ancestor that carries semantics
        ComposerEvents r = node.v();
        // Climbs through v() until reaching a node whose r0.e(8) holds; r ends as null when no
        // ancestor qualifies.
        while (r != null && !r.r0.e(8)) {
            r = r.v();
        }
        Integer parentId = r == null ? null : r.N;
        int none = -1;
        // No qualifying ancestor, or an id equal to getSemanticsOwner().a().f, both map to -1, the
        // value used for no parent.
        if (parentId == null || parentId.intValue() == owner.getSemanticsOwner().a().f) {
            parentId = none;
        }
        info.b = parentId;
        info.a.setParent(host, parentId);
        int nodeId = node.N;
        // A result of -1 from n0.d means this node has no traversal-before target.
        int targetId = owner.l0.n0.d(nodeId);
        if (targetId != none) {
            // When bq7.L finds a view for the target id, the link points at that view; otherwise
            // it goes through host with the id as a virtual descendant.
            lj holder = bq7.L(owner.getAndroidViewsHandler$ui(), targetId);
            if (holder != null) {
                info.a.setTraversalBefore(holder);
            } else {
                info.a.setTraversalBefore(host, targetId);
            }
            owner.d(nodeId, info.a, owner.l0.p0);
        }
        // The traversal-after link follows the same steps, with o0 and q0 in place of n0 and p0.
        targetId = owner.l0.o0.d(nodeId);
        if (targetId != none) {
            lj holder = bq7.L(owner.getAndroidViewsHandler$ui(), targetId);
            if (holder != null) {
                info.a.setTraversalAfter(holder);
            } else {
                info.a.setTraversalAfter(host, targetId);
            }
            owner.d(nodeId, info.a, owner.l0.q0);
        }
    }
}
