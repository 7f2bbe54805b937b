// Stand-in for the danmaku library's config: the rolling duration, and generations that mark layout, cache and schedule stale.
package unnamed;

public final class DanmakuConfig {
    public long rollingDuration = 3800L;
    public int generation;
    public int layoutGeneration;
    public int cacheGeneration;
    public int scheduleGeneration;

    public long getRollingDuration() {
        return rollingDuration;
    }

    public void resetLayout() {
        layoutGeneration++;
    }

    public void resetCache() {
        cacheGeneration++;
    }

    public void resetSchedule() {
        scheduleGeneration++;
    }
}
