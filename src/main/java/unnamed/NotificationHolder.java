/*
 * Holds the system NotificationManager, looked up from the given context under the "notification"
 * service name.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHolder {
    public final NotificationManager notificationManager;

    static {
        new HashSet<>();
    }

    public NotificationHolder(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
    }
}
