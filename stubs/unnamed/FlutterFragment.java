// Stand-in for the Flutter engine's FlutterFragment: hosts a cached engine and hands it to configureFlutterEngine (T); no Flutter UI is drawn here.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * This stub has no Flutter UI; of the lifecycle and back-gesture callbacks, only onActivityResult
 * and V (back press) reach the engine, while androidx's Flutter fragment passes each on to its
 * delegate.
 */
public class FlutterFragment extends Fragment {
    public FlutterDelegate delegate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        delegate = new FlutterDelegate(this);
        delegate.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return delegate.onCreateView(inflater.getContext());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (delegate != null) {
            delegate.onDetach();
            delegate = null;
        } else {
            Log.v("FlutterFragment", "FlutterFragment onDetach called after release.");
        }
    }

    /**
     * configureFlutterEngine: lets a subclass register its channels on the engine.
     */
    public void T(FlutterEngineSession flutterEngine) {
    }

    public boolean isAttachedFor(String event) {
        FlutterDelegate delegate = this.delegate;
        if (delegate == null) {
            Log.w("FlutterFragment", "FlutterFragment " + hashCode() + " " + event + " called after release.");
            return false;
        }
        if (!delegate.isAttached) {
            Log.w("FlutterFragment", "FlutterFragment " + hashCode() + " " + event + " called after detach.");
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (isAttachedFor("onActivityResult") && delegate.engineSession.pluginRegistry.isAttachedToActivity()) {
            for (ActivityResultListener listener : delegate.engineSession.pluginRegistry.activityBindings.activityResultListeners) {
                listener.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only logs when released or detached; the real fragment passes the result on to the
        // permission listeners of the engine's plugins.
        isAttachedFor("onRequestPermissionsResult");
    }

    public void onTrimMemory(int level) {
        // Only checks attachment; the real fragment passes the memory level on to the engine.
        isAttachedFor("onTrimMemory");
    }

    /**
     * onBackPressed: asks the Dart side to pop its route.
     */
    public void V() {
        if (isAttachedFor("onBackPressed")) {
            delegate.engineSession.mainKeyedChannel.channel.invokeMethod("popRoute", null, null);
        }
    }

    /**
     * startBackGesture.
     */
    public void Z(a30 backEvent) {
        // Like the three back-gesture methods below, this only logs when detached; the real
        // fragment passes the gesture on to the engine.
        isAttachedFor("startBackGesture");
    }

    /**
     * updateBackGestureProgress.
     */
    public void b0(a30 backEvent) {
        isAttachedFor("updateBackGestureProgress");
    }

    /**
     * commitBackGesture.
     */
    public void S() {
        isAttachedFor("commitBackGesture");
    }

    /**
     * cancelBackGesture.
     */
    public void Q() {
        isAttachedFor("cancelBackGesture");
    }
}
