package unnamed;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Streams this app's network speed on the network_speed channel: while Dart listens, a TaskRunner
 * samples the traffic counters once a second on the main looper and sends each sample.
 */
public final class NetworkSpeedMonitor implements f55.StreamHandler {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final int uid = Process.myUid();
    public f55.EventSink eventSink;
    public SpeedListener listener;
    public TaskRunner pendingTask;
    public long lastSampleTime;
    public long lastRxBytes;
    public long lastTxBytes;
    public long totalReceived;
    public long totalSent;

    @Override
    public void onListen(Object arguments, f55.EventSink events) {
        this.eventSink = events;
        this.listener = update -> {
            f55.EventSink sink = this.eventSink;
            if (sink != null) {
                sink.success(update);
            }
        };
        // The counters at listen time are the baseline of the first sample; -1 (unsupported)
        // counts as 0, as in the sampler.
        this.lastRxBytes = Math.max(TrafficStats.getUidRxBytes(this.uid), 0L);
        this.lastTxBytes = Math.max(TrafficStats.getUidTxBytes(this.uid), 0L);
        this.lastSampleTime = System.currentTimeMillis();
        this.running.set(true);
        TaskRunner previous = this.pendingTask;
        if (previous != null) {
            this.handler.removeCallbacks(previous);
        }
        this.pendingTask = new TaskRunner(14, this);
        this.handler.postDelayed(this.pendingTask, 1000L);
    }

    @Override
    public void onCancel(Object arguments) {
        this.running.set(false);
        TaskRunner task = this.pendingTask;
        if (task != null) {
            this.handler.removeCallbacks(task);
        }
        this.pendingTask = null;
        this.eventSink = null;
    }
}
