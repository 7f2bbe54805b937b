// Replaces the danmaku library's timing system, inlined under another name: its current config and the one before it.
package unnamed;

public final class TimingCoordinator {
    public final Config config;
    public DanmakuConfig lastClock;

    public TimingCoordinator(Config config) {
        this.config = config;
    }

    // The danmaku context every system is made with: the config, the play timer and the data filters.
    public static final class Config {
        public final DanmakuConfig clock;
        public final FrameTimer timer;
        public final RuleSet rules = new RuleSet();

        public Config(DanmakuConfig clock, FrameTimer timer) {
            this.clock = clock;
            this.timer = timer;
        }
    }
}
