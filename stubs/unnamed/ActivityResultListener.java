// Stand-in for the Flutter engine's PluginRegistry.ActivityResultListener: a plugin told of an activity's result.
package unnamed;

import android.content.Intent;

public interface ActivityResultListener {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
