/*
 * Bundles the given scroll context and config with a progress holder that starts at 0.0f and its
 * own TaskScheduler created in DispatchMode.DEFAULT.
 */
package unnamed;

public final class ScrollStateHolder {
    public final ScrollConfig config;
    public final ScrollContext context;
    public final PlayerContext progress;
    public final TaskScheduler scheduler;

    public ScrollStateHolder(ScrollContext scrollContext, ScrollConfig scrollConfig) {
        TaskScheduler taskScheduler = new TaskScheduler(DispatchMode.DEFAULT);
        this.context = scrollContext;
        this.config = scrollConfig;
        this.progress = new PlayerContext(0.0f);
        this.scheduler = taskScheduler;
    }
}
