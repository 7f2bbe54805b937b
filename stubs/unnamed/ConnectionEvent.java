// Replaces Play services' ConnectionResult, inlined under another name: a status code, its resolution and a message.
package unnamed;

import android.app.PendingIntent;

public final class ConnectionEvent {
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionEvent(int statusCode, PendingIntent resolution, String message) {
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }
}
