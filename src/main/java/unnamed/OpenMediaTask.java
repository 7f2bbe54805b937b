package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

/**
 * Serves describeMediaUri and openMediaUri on the incoming_file channel, off the main thread.
 * openMediaUri hands the uri to sendMediaInfo, which answers itself; describeMediaUri answers with
 * the display name. A failure is answered on the main thread.
 */
public final class OpenMediaTask implements Runnable {
    public final MethodCall call;
    public final PlayerFragment fragment;
    public final Context context;
    public final Uri uri;
    public final StatusListener result;

    public OpenMediaTask(MethodCall call, PlayerFragment fragment, Context context, Uri uri, StatusListener result) {
        this.call = call;
        this.fragment = fragment;
        this.context = context;
        this.uri = uri;
        this.result = result;
    }

    @Override
    public final void run() {
        try {
            if ("openMediaUri".equals(this.call.method)) {
                PlayerFragment.sendMediaInfo(this.context, this.uri, this.result);
                return;
            }
            String displayName = PlayerFragment.resolveDisplayName(this.context, this.uri);
            PlayerFragment.mainHandler.post(() -> this.result.onResult(MapFactory.mapOf(new Pair2("displayName", displayName))));
        } catch (Exception e) {
            Log.e("MainFragment", "Failed to open media uri", e);
            PlayerFragment.mainHandler.post(() -> this.result.onError("OPEN_FAILED", e.getMessage(), null));
        }
    }
}
