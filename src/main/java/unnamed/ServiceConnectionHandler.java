/*
 * Handles two delayed messages for a connection supervisor, each carrying a ConnectionKey: code 0
 * drops an idle record, unbinding it if bound, and code 1 logs a record still in state 3 as timed
 * out and disconnects it. Both paths read and change the records map only while holding its lock.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class ServiceConnectionHandler implements Handler.Callback {
    public final ConnectionSupervisor supervisor;

    public ServiceConnectionHandler(ConnectionSupervisor connectionSupervisor) {
        this.supervisor = connectionSupervisor;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Returning false for any other code lets the Handler pass the message to its own
        // handleMessage.
        if (message.what != 0) {
            if (message.what == 1) {
                ConnectionSupervisor connectionSupervisor = this.supervisor;
                synchronized (connectionSupervisor.records) {
                    ConnectionKey connectionKey = (ConnectionKey) message.obj;
                    ConnectionRecord connectionRecord = (ConnectionRecord) connectionSupervisor.records.get(connectionKey);
                    if (connectionRecord != null && connectionRecord.state == 3) {
                        String keyString = String.valueOf(connectionKey);
                        // 47 is the length of the prefix appended next, so the builder is sized
                        // exactly.
                        StringBuilder builder = new StringBuilder(keyString.length() + 47);
                        builder.append("Timeout waiting for ServiceConnection callback ");
                        builder.append(keyString);
                        // The new Exception only attaches a stack trace to the log entry.
                        Log.e("GmsClientSupervisor", builder.toString(), new Exception());
                        ComponentName componentName = connectionRecord.componentName;
                        // Without a component name on the record, a placeholder whose class name
                        // is unknown is passed to the disconnect callback.
                        if (componentName == null) {
                            connectionKey.getClass();
                            componentName = null;
                        }
                        if (componentName == null) {
                            connectionKey.getClass();
                            componentName = new ComponentName("com.google.android.gms", "unknown");
                        }
                        connectionRecord.onServiceDisconnected(componentName);
                    }
                }
                return true;
            }
            return false;
        }
        ConnectionSupervisor connectionSupervisor = this.supervisor;
        synchronized (connectionSupervisor.records) {
            ConnectionKey connectionKey = (ConnectionKey) message.obj;
            ConnectionRecord connectionRecord = (ConnectionRecord) connectionSupervisor.records.get(connectionKey);
            // A record with pending entries is kept; only an idle one is unbound and removed.
            if (connectionRecord != null && connectionRecord.pending.isEmpty()) {
                if (connectionRecord.bound) {
                    ConnectionKey boundKey = connectionRecord.boundKey;
                    ConnectionSupervisor owner = connectionRecord.owner;
                    // Cancels any queued code-1 timeout for this record so it cannot fire after
                    // the unbind.
                    owner.handler.removeMessages(1, boundKey);
                    owner.connector.unbind(owner.context, connectionRecord);
                    connectionRecord.bound = false;
                    connectionRecord.state = 2;
                }
                connectionSupervisor.records.remove(connectionKey);
            }
        }
        return true;
    }
}
