/*
 * Runs the delayed checks for ServiceSupervisor's service connections: code 0 discards a record
 * that has no clients left, and code 1 reports a record still waiting for its connection callback.
 * Both lock the connections map shared with the supervisor and look the record up by the
 * ServiceKey in msg.obj. Other codes return false, which leaves the message unhandled.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class ConnectionTimeoutHandler implements Handler.Callback {
    public final ServiceSupervisor owner;

    public ConnectionTimeoutHandler(ServiceSupervisor supervisor) {
        this.owner = supervisor;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                ServiceSupervisor supervisor1 = this.owner;
                synchronized (supervisor1.connections) {
                    ServiceKey key1 = (ServiceKey) msg.obj;
                    ServiceConnectionRecord info1 = (ServiceConnectionRecord) supervisor1.connections.get(key1);
                    // A record that gained a client again before this message ran is kept.
                    if (info1 != null && info1.clients.isEmpty()) {
                        if (info1.bound) {
                            ServiceKey keyToCancel = info1.key;
                            ServiceSupervisor owner1 = info1.supervisor;
                            // Cancels the pending code 1 timeout for this key before unbinding, so
                            // no timeout is reported for a connection that is being torn down.
                            owner1.handler.removeMessages(1, keyToCancel);
                            owner1.connectionTracker.unbindService(owner1.context, info1);
                            info1.bound = false;
                            info1.state = 2;
                        }
                        supervisor1.connections.remove(key1);
                    }
                }
                return true;
            case 1:
                ServiceSupervisor supervisor2 = this.owner;
                synchronized (supervisor2.connections) {
                    ServiceKey key2 = (ServiceKey) msg.obj;
                    ServiceConnectionRecord info2 = (ServiceConnectionRecord) supervisor2.connections.get(key2);
                    // Only a record still in state 3 when the timeout fires is reported.
                    if (info2 != null && info2.state == 3) {
                        String keyStr = String.valueOf(key2);
                        // The capacity 47 is the length of the fixed prefix, to which the key text
                        // is added; the new Exception adds a stack trace to the log entry.
                        Log.e("GmsClientSupervisor", new StringBuilder(keyStr.length() + 47)
                                .append("Timeout waiting for ServiceConnection callback ").append(keyStr)
                                .toString(), new Exception());

                        ComponentName name = info2.componentName;
                        ComponentName fallback;
                        if (name == null) {
                            key2.getClass();
                            fallback = null;
                        } else {
                            fallback = name;
                        }
                        // When no component name is recorded, a placeholder named "unknown" is
                        // used so that onServiceDisconnected still gets a non-null name.
                        if (fallback == null) {
                            key2.getClass();
                            fallback = new ComponentName("com.google.android.gms", "unknown");
                        }
                        info2.onServiceDisconnected(fallback);
                    }
                }
                return true;
        }
        return false;
    }
}
