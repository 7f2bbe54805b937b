// Replaces androidx.fragment's BackStackRecord, inlined under another name: the fragments one commit adds.
package unnamed;

import java.util.ArrayList;

public final class FragmentTransaction {
    public final FragmentManager manager;
    public final ArrayList<Op> ops = new ArrayList<>();
    public boolean committed;

    public static final class Op {
        public final int containerId;
        public final Fragment fragment;
        public final String tag;

        public Op(int containerId, Fragment fragment, String tag) {
            this.containerId = containerId;
            this.fragment = fragment;
            this.tag = tag;
        }
    }

    public FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerId, Fragment fragment, String tag) {
        ops.add(new Op(containerId, fragment, tag));
        return this;
    }

    /**
     * The now flag is ignored and the transaction is only queued, whereas androidx's commitNow
     * runs it at once.
     */
    public void commitInternal(boolean allowStateLoss, boolean now) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        manager.enqueueAction(this, allowStateLoss);
    }
}
