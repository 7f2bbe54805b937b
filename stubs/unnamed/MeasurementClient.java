// Stand-in for the analytics SDK's service client (not rebuilt), inlined under another name: no measurement service is bound here.
package unnamed;

import android.content.ComponentName;

public class MeasurementClient {
    /** The client's kind-0 task: on the worker, binds the service again. */
    public static final class Task implements Runnable {
        public final MeasurementClient client;
        public final int kind;

        public Task(MeasurementClient client, int kind) {
            this.client = client;
            this.kind = kind;
        }

        @Override
        public void run() {
            this.client.bindService(this.client.service);
        }
    }

    public Object services;
    public ComponentName service;

    public void bindService(ComponentName name) {
        this.service = name;
    }
}
