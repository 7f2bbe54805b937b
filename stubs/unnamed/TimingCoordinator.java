// Replaces the danmaku library's timing system, inlined under another name: its current clock and the one before it.
package unnamed;

public final class TimingCoordinator {
    public final Config config;
    public FrameClock lastClock;

    public TimingCoordinator(Config config) {
        this.config = config;
    }

    public static final class Config {
        public final FrameClock clock;

        public Config(FrameClock clock) {
            this.clock = clock;
        }
    }
}
