// Replaces androidx.fragment's FragmentHostCallback, inlined under another name: what an activity gives the fragments it hosts.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class HostCallbacks {
    public final Activity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final FragmentManager fragmentManager = new FragmentManager();

    public HostCallbacks(Activity activity) {
        this.activity = activity;
    }
}
