package unnamed;

import android.os.SystemClock;

public final class UptimeThrottleRule extends Rule {
    static {
        new Companion(null);
    }

    public UptimeThrottleRule() {
        super(4);
    }

    // Passes once at least 20 ms of uptime have gone by since the entry's time.
    @Override
    public final boolean shouldProcess(RuleEvent event, Entry entry, RuleContext context) {
        event.getClass();
        context.getClass();
        // Uptime stops during deep sleep, so time asleep does not count toward the 20 ms.
        return SystemClock.uptimeMillis() - entry.timeMillis >= 20L;
    }

    public static final class Companion {
        public Companion(d71 marker) {
            this();
        }

        private Companion() {
        }
    }
}
