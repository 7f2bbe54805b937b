// Stand-in for the Flutter engine's FlutterActivityAndFragmentDelegate: takes the cached engine named in the fragment's arguments and attaches it.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class FlutterDelegate {
    /**
     * Engines kept running between hosts, by cache id (FlutterEngineCache).
     */
    public static final HashMap<String, FlutterEngineSession> engineCache = new HashMap<>();

    public FlutterFragment host;
    public FlutterEngineSession engineSession;
    public SurfaceHolder surfaceHolder;
    public boolean isAttached;

    public FlutterDelegate(FlutterFragment host) {
        this.host = host;
    }

    public void ensureAttached() {
        if (host == null) {
            throw new IllegalStateException("Cannot execute method on a destroyed FlutterActivityAndFragmentDelegate.");
        }
    }

    public void onAttach(Context context) {
        ensureAttached();
        Bundle args = host.getArguments();
        String cachedEngineId = args.getString("cached_engine_id");
        // With no cached_engine_id in the arguments this lookup gives null and throws, while the
        // real delegate builds a new engine when no cached id is given.
        engineSession = engineCache.get(cachedEngineId);
        if (engineSession == null) {
            throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + cachedEngineId + "'");
        }
        if (args.getBoolean("should_attach_engine_to_activity")) {
            engineSession.pluginRegistry.attachToActivity(host.getActivity());
        }
        surfaceHolder = new SurfaceHolder(host.getActivity(), engineSession.platformBridge);
        host.T(engineSession);
        isAttached = true;
    }

    /**
     * The view the engine would draw into.
     */
    public View onCreateView(Context context) {
        // An empty FrameLayout stands in for the FlutterView the real delegate creates, so nothing
        // is drawn.
        return new FrameLayout(context);
    }

    public String getRouteFromIntent(Intent intent) {
        Uri data = intent.getData();
        if (!host.getArguments().getBoolean("handle_deeplinking") || data == null) {
            return null;
        }
        return data.getQuery() == null ? data.getPath() : data.getPath() + "?" + data.getQuery();
    }

    public void onDetach() {
        if (host.getArguments().getBoolean("should_attach_engine_to_activity")) {
            engineSession.pluginRegistry.detachFromActivity();
        }
        surfaceHolder = null;
        if (host.getArguments().getBoolean("destroy_engine_with_fragment")) {
            engineSession.destroy();
            engineCache.remove(host.getArguments().getString("cached_engine_id"));
        }
        isAttached = false;
        host = null;
    }
}
