/*
 * Callback for launching an Intent together with an int argument.
 */
package unnamed;

import android.content.Intent;

public interface IntentLauncher {
    void launch(Intent intent, int i);
}
