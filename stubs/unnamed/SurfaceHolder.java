// Stand-in for the Flutter engine's PlatformPlugin: the system UI overlays the Dart side asked for; none are asked for here.
package unnamed;

import android.app.Activity;

public final class SurfaceHolder {
    public final Activity activity;
    public final PlatformBridge platformChannel;

    public SurfaceHolder(Activity activity, PlatformBridge platformChannel) {
        this.activity = activity;
        this.platformChannel = platformChannel;
    }

    /**
     * Re-applies the requested system UI overlays.
     */
    public void release() {
    }
}
