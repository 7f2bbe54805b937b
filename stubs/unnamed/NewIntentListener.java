// Stand-in for the Flutter engine's PluginRegistry.NewIntentListener.
package unnamed;

import android.content.Intent;

public interface NewIntentListener {
    boolean onNewIntent(Intent intent);
}
