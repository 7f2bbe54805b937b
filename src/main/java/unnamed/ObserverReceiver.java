/*
 * Broadcast receiver base whose static SparseArray and nextId counter, starting at 1, are shared
 * by all subclasses.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class ObserverReceiver extends BroadcastReceiver {
    public static final SparseArray registrations = new SparseArray();
    public static int nextId = 1;
}
