// Replaces androidx.fragment's Fragment, inlined under another name: a part of an activity with its own lifecycle.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public HostCallbacks host;
    public int state = -1;
    public int containerId;
    public String tag;
    public Bundle arguments;
    public View view;
    public boolean called;
    public ViewLifecycleOwner viewLifecycleOwner;
    public final LifecycleRegistry fragmentLifecycleRegistry = new LifecycleRegistry(this, true);
    public final FragmentManager childFragmentManager = new FragmentManager();

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public FragmentManager getChildFragmentManager() {
        return childFragmentManager;
    }

    public Activity getActivity() {
        return host == null ? null : host.activity;
    }

    /**
     * The host's context; the fragment must be attached.
     */
    public Context getHostContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host.activity;
    }

    public void launchForResult(Intent intent, int requestCode) {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        // Starts the activity straight from the host activity, so the result reaches the
        // activity's onActivityResult and not this fragment's, unlike androidx, which sends it
        // back to the fragment.
        host.activity.startActivityForResult(intent, requestCode);
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    /**
     * onDestroy.
     */
    public void x() {
        // Sets the flag only; FragmentManager here never checks it afterwards.
        called = true;
    }

    public void onDetach() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
