/*
 * A Runnable with two modes, set by which constructor is used. The list constructor (state 0)
 * snapshots the callbacks, and run then calls onInitialized on each one if code is 1, otherwise
 * onFailed. The dispatcher constructor (state 1) makes run forward code to
 * StateDispatcher.dispatch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class InitCallbackRunnable implements Runnable {
    public final int state;
    public final Object payload;
    public final int code;

    public InitCallbackRunnable(StateDispatcher dispatcher, int i) {
        this.state = 1;
        this.code = i;
        this.payload = dispatcher;
    }

    public InitCallbackRunnable(List list, int code, Throwable th) {
        this.state = 0;
        Checks.checkNotNull(list, "initCallbacks cannot be null");
        // Copying the list means later changes to the caller's list do not affect which callbacks
        // run.
        this.payload = new ArrayList(list);
        this.code = code;
    }

    @Override
    public final void run() {
        int kind = this.state;
        int code = this.code;
        Object payload = this.payload;

        switch (kind) {
            case 0: {
                ArrayList<InitCallback> listeners = (ArrayList<InitCallback>) payload;
                int count = listeners.size();
                int index = 0;
                // Any code other than 1, including 0 and negative values, is treated as failure.
                if (code != 1) {
                    while (index < count) {
                        listeners.get(index).onFailed();
                        index++;
                    }
                } else {
                    while (index < count) {
                        listeners.get(index).onInitialized();
                        index++;
                    }
                }
                return;
            }
            default: {
                StateDispatcher context = (StateDispatcher) payload;
                context.dispatch(code);
            }
        }
    }
}
