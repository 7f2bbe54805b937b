// Stand-in for datatransport's WorkInitializer: the event store and the scheduler its contexts are scheduled on.
package unnamed;

public final class UploadCoordinator {
    public final Object eventStore;
    public final Object scheduler;

    public UploadCoordinator(Object eventStore, Object scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
