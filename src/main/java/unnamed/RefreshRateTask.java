package unnamed;

/**
 * Work posted to an executor or handler; kind selects it. 20 writes a playback log's queued lines.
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
            case 20:
                PlaybackLogStore.INSTANCE.flushLog((LogTarget) target);
                break;
        }
    }
}
