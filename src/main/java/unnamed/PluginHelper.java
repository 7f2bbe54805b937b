package unnamed;

import android.content.Context;

/** What the casting plug-in keeps from its context while attached; release drops it on detach. */
public final class PluginHelper {
    public final int kind;
    public Context context;
    public Object callback;

    public PluginHelper(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public void release() {
        this.context = null;
    }
}
