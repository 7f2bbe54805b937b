/*
 * Track state kept in volatile fields, with lastIndex starting at -1, plus atomic start and end
 * counters.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class TrackState {
    public volatile TrackSession session;
    public volatile int lastIndex = -1;
    public volatile boolean released;
    public final AtomicLong startCount = new AtomicLong();
    public final AtomicLong endCount = new AtomicLong();
}
