// Stand-in for the media_cast_dlna plugin's Pigeon discovery options (not served): how long to search, and for what.
package unnamed;

public final class DiscoveryRequest {
    public final Timeout timeout;
    public final SearchTarget target;

    public DiscoveryRequest(Timeout timeout, SearchTarget target) {
        this.timeout = timeout;
        this.target = target;
    }

    public static final class Timeout {
        public final long seconds;

        public Timeout(long seconds) {
            this.seconds = seconds;
        }
    }
}
