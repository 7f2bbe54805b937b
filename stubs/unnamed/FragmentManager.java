// Replaces androidx.fragment's FragmentManager, inlined under another name: adds fragments to the host's views and moves them through its states (-1 initializing, 0 attached, 1 created, 2 view created, 4 activity created, 5 started, 7 resumed).
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public final class FragmentManager {
    public HostCallbacks host;
    public int curState = -1;
    public boolean stateSaved;
    public boolean stopped;
    public boolean destroyed;
    public final FragmentStore fragmentStore = new FragmentStore();
    public final StateHolder stateHolder = new StateHolder();
    public final ViewFactory viewFactory = new ViewFactory();
    public final ArrayList<FragmentTransaction> pendingActions = new ArrayList<>();

    public static final class FragmentStore {
        public final ArrayList<Fragment> active = new ArrayList<>();

        public List<Fragment> getActiveFragments() {
            return new ArrayList<>(active);
        }
    }

    public static final class StateHolder {
        public boolean stateBlocked;
    }

    /**
     * Inflates fragment tags of a layout; the app's layouts hold none.
     */
    public static final class ViewFactory {
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            return null;
        }
    }

    public void attachController(HostCallbacks host) {
        if (this.host != null) {
            throw new IllegalStateException("Already attached");
        }
        this.host = host;
    }

    public void noteStateNotSaved() {
        stateSaved = false;
        stopped = false;
        stateHolder.stateBlocked = false;
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : fragmentStore.active) {
            if (tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    public void enqueueAction(FragmentTransaction transaction, boolean allowStateLoss) {
        // Unlike androidx, there is no check that the manager is attached to a host or not yet
        // destroyed before queuing.
        if (!allowStateLoss && stateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        pendingActions.add(transaction);
    }

    public boolean execPendingActions(boolean allowStateLoss) {
        boolean didSomething = !pendingActions.isEmpty();
        while (!pendingActions.isEmpty()) {
            FragmentTransaction transaction = pendingActions.remove(0);
            for (FragmentTransaction.Op op : transaction.ops) {
                op.fragment.containerId = op.containerId;
                op.fragment.tag = op.tag;
                // Each op is an add; androidx throws when a fragment is already added, but here
                // the same fragment would be listed in active twice.
                fragmentStore.active.add(op.fragment);
                moveToState(op.fragment, curState);
            }
        }
        return didSomething;
    }

    public void moveToState(int newState) {
        curState = newState;
        for (Fragment fragment : fragmentStore.getActiveFragments()) {
            moveToState(fragment, newState);
        }
    }

    public void moveToState(Fragment f, int newState) {
        while (f.state < newState) {
            switch (f.state) {
                case -1:
                    f.host = host;
                    f.onAttach(host.activity);
                    f.state = 0;
                    break;
                case 0:
                    f.onCreate(null);
                    f.fragmentLifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
                    f.state = 1;
                    break;
                case 1: {
                    // A containerId with no matching view gives a null container and the view is
                    // simply not added; androidx throws an IllegalArgumentException for it.
                    ViewGroup container = f.containerId != 0 ? (ViewGroup) host.activity.findViewById(f.containerId) : null;
                    f.view = f.onCreateView(LayoutInflater.from(host.activity), container, null);
                    if (f.view != null) {
                        f.viewLifecycleOwner = new ViewLifecycleOwner(f);
                        f.viewLifecycleOwner.ensureInitialized();
                        f.viewLifecycleOwner.lifecycle.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
                        if (container != null) {
                            container.addView(f.view);
                        }
                    }
                    f.state = 2;
                    break;
                }
                // Steps straight to 4 without calling onViewCreated or onActivityCreated, which
                // androidx calls on the way up.
                case 2:
                case 3:
                    f.state = 4;
                    break;
                case 4:
                    f.onStart();
                    f.fragmentLifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START);
                    if (f.viewLifecycleOwner != null) {
                        f.viewLifecycleOwner.lifecycle.handleLifecycleEvent(LifecycleEvent.ON_START);
                    }
                    f.state = 5;
                    break;
                default:
                    f.onResume();
                    f.fragmentLifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                    if (f.viewLifecycleOwner != null) {
                        f.viewLifecycleOwner.lifecycle.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                    }
                    f.state = 7;
            }
        }
        while (f.state > newState) {
            switch (f.state) {
                case 7:
                case 6:
                    if (f.viewLifecycleOwner != null) {
                        f.viewLifecycleOwner.lifecycle.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                    }
                    f.fragmentLifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                    f.onPause();
                    f.state = 5;
                    break;
                case 5:
                    if (f.viewLifecycleOwner != null) {
                        f.viewLifecycleOwner.lifecycle.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                    }
                    f.fragmentLifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                    f.onStop();
                    f.state = 4;
                    break;
                case 4:
                case 3:
                case 2:
                    if (f.view != null) {
                        f.viewLifecycleOwner.lifecycle.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
                        f.onDestroyView();
                        if (f.view.getParent() instanceof ViewGroup) {
                            ((ViewGroup) f.view.getParent()).removeView(f.view);
                        }
                        f.view = null;
                        f.viewLifecycleOwner = null;
                    }
                    f.state = 1;
                    break;
                case 1:
                    f.fragmentLifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
                    f.called = false;
                    // Unlike androidx, the called flag is not checked afterwards, so
                    // FragmentException is never thrown for a skipped super call.
                    f.x();
                    f.state = 0;
                    break;
                default:
                    // Detaching leaves out androidx's super-call check and the clearing of the
                    // fragment's child manager.
                    f.onDetach();
                    f.host = null;
                    f.state = -1;
                    fragmentStore.active.remove(f);
            }
        }
    }

    public void dispatchDestroy() {
        destroyed = true;
        execPendingActions(true);
        moveToState(-1);
        host = null;
    }

    public boolean dispatchOptionsItemSelected() {
        // Always false here; androidx offers the item to each added fragment's
        // onOptionsItemSelected.
        return false;
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.print(prefix);
        writer.print("Active Fragments (");
        writer.print(fragmentStore.active.size());
        writer.println("):");
        for (Fragment fragment : fragmentStore.active) {
            writer.print(prefix);
            writer.print("  ");
            writer.println(fragment);
        }
    }
}
