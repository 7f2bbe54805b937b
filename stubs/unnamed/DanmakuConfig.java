// Stand-in for the danmaku library's config: the rolling and fixed durations, the preload margin, and generations that mark layout, measure, render, filter, cache and schedule stale.
package unnamed;

public final class DanmakuConfig {
    public long rollingDuration = 3800L;
    public long fixedDuration = 4000L;
    // The data window moves once the play time comes this close to its end.
    public long preloadMargin = 1000L;
    public int generation;
    public int layoutGeneration;
    public int measureGeneration;
    public int renderGeneration;
    public int filterGeneration;
    public int cacheGeneration;
    public int scheduleGeneration;

    public long getRollingDuration() {
        return rollingDuration;
    }

    public long getFixedDuration() {
        return fixedDuration;
    }

    public void resetLayout() {
        layoutGeneration++;
    }

    public void resetMeasure() {
        measureGeneration++;
    }

    public void resetRender() {
        renderGeneration++;
    }

    public void resetFilter() {
        filterGeneration++;
    }

    public void resetCache() {
        cacheGeneration++;
    }

    public void resetSchedule() {
        scheduleGeneration++;
    }
}
