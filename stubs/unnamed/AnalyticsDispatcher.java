// Stand-in for media3's DefaultAnalyticsCollector internals, inlined under another name.
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

public abstract class AnalyticsDispatcher {
    public final PeriodQueue periodQueue = new PeriodQueue();

    public abstract AnalyticsListener.EventTime eventTimeFor(MediaPeriodId periodId);

    public abstract AnalyticsListener.EventTime currentEventTime();

    public abstract void send(AnalyticsListener.EventTime eventTime, int eventFlag, EventAction action);

    public static final class PeriodQueue {
        public Object readingPeriod;
    }
}
