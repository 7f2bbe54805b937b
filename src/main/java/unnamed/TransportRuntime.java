/*
 * Holds the transport runtime's two clocks, scheduler configuration and event store. It also keeps
 * a lazily built process-wide instance behind a volatile RuntimeHolder. initialize(Context) must
 * run before getInstance; otherwise getInstance logs "Not initialized!" and returns null.
 * createEvent turns an Event into a TransportEvent named "cct", whose payload is built from the
 * event's code and extra and which refers back to this runtime.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    public static volatile RuntimeHolder instance;
    public final Clock wallClock;
    public final Clock uptimeClock;
    public final SchedulerConfig schedulerConfig;
    public final EventStore eventStore;

    public TransportRuntime(Clock clock, Clock clock2, SchedulerConfig schedulerConfig, EventStore eventStore, SuspendCallable suspendCallable) {
        this.wallClock = clock;
        this.uptimeClock = clock2;
        this.schedulerConfig = schedulerConfig;
        this.eventStore = eventStore;
        ((Executor) suspendCallable.executor).execute(new DelayedTask(5, suspendCallable));
    }

    public static TransportRuntime getInstance() {
        RuntimeHolder holder = instance;
        if (holder != null) {
            return (TransportRuntime) holder.reference.get();
        }
        CoroutineErrors.logError("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        // Uses double-checked locking: the volatile field makes a fully built holder visible to
        // other threads, and the second check inside the lock stops two racing callers from both
        // building one. Later calls do nothing.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    RuntimeBuilder builder = new RuntimeBuilder();
                    // Throws NullPointerException for a null context, but only on the first call,
                    // since later calls return before reaching here.
                    context.getClass();
                    builder.context = context;
                    instance = builder.build();
                }
            }
            return;
        }
    }

    public final TransportEvent createEvent(Event event) {
        Set encodings;
        if (event instanceof Event) {
            encodings = Collections.unmodifiableSet(Event.SUPPORTED_ENCODINGS);
        } else {
            encodings = Collections.singleton(new Encoding("proto"));
        }
        FlutterLoaderConfig builder = TransportFactory.newBuilder();
        // Throws NullPointerException for a null event before any builder field is set.
        event.getClass();
        builder.transportName = "cct";
        String code = event.code;
        String extra = event.extra;
        // The payload is null only when both code and extra are null. Otherwise a null extra
        // becomes an empty string, and the formatted text is encoded as UTF-8 bytes.
        builder.payload = extra == null && code == null ? null : FloatHashing.format("1$", code, "\\", extra == null ? "" : extra).getBytes(Charset.forName("UTF-8"));
        TransportFactory factory = builder.build();
        return new TransportEvent(encodings, factory, this);
    }
}
