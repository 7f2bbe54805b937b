package unnamed;

/**
 * Work posted to an executor or handler; kind selects it. 16 marks a long mpv seek as buffering,
 * 20 writes a playback log's queued lines, 27 the video cache's span owners.
 */
public final class RefreshRateTask implements Runnable {
    public final int kind;
    public final Object target;

    public RefreshRateTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16: {
                // PlayerCommandTask posts it when mpv starts seeking: a seek still running after
                // 800 ms shows as buffering until "seeking" turns false.
                MpvPlayerCore core = (MpvPlayerCore) target;
                core.buffering = true;
                core.updateBuffering();
                break;
            }
            case 20:
                PlaybackLogStore.INSTANCE.flushLog((LogTarget) target);
                break;
            case 27: {
                // VideoCacheManager.scheduleFlush: writes the span owners of the dirty keys.
                VideoCacheManager manager = (VideoCacheManager) target;
                androidx.media3.datasource.cache.SimpleCache database = manager.database;
                synchronized (database) {
                    manager.flushScheduled = false;
                    manager.persistOwners(database);
                }
                break;
            }
        }
    }
}
