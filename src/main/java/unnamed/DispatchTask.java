/*
 * Runnable that reports a video event to the host's analytics. It reaches the analytics relay
 * through owner.secondary, which must be a SurfaceListener, and builds an event time for the
 * period currently being read. It then dispatches under code 1018 with a DroppedFramesEvent, or
 * under code 1021 with an AnalyticsEventTask.
 */
package unnamed;

public final class DispatchTask implements Runnable {
   public final int kind;
   public final MultiRoleWrapper owner;
   public final int position;
   public final long timeUs;

   public DispatchTask(MultiRoleWrapper owner, int position, long timeUs) {
      this.kind = 0;
      this.owner = owner;
      this.position = position;
      this.timeUs = timeUs;
   }

   @Override
   public final void run() {
      switch (this.kind) {
      case 0: {
         VideoRendererEventListener listener = (VideoRendererEventListener) this.owner.secondary;
         String tag = LogTags.TAG;
         AnalyticsRelay analytics = ((SurfaceListener) listener).host.analytics;
         EventTimeInfo eventTime = analytics.createEventTime((MediaPeriodId) analytics.periodTracker.readingPeriodId);
         analytics.dispatch(eventTime, 1018, new DroppedFramesEvent(this.position, this.timeUs, eventTime));
         return;
      }
      default: {
         VideoRendererEventListener listener = (VideoRendererEventListener) this.owner.secondary;
         String tag = LogTags.TAG;
         AnalyticsRelay analytics = ((SurfaceListener) listener).host.analytics;
         EventTimeInfo eventTime = analytics.createEventTime((MediaPeriodId) analytics.periodTracker.readingPeriodId);
         analytics.dispatch(eventTime, 1021, new AnalyticsEventTask(eventTime, this.timeUs, this.position, 1));
         return;
      }
      }
   }

   /**
    * The two constructors differ only in argument order: (owner, int, long) sets kind 0 and
    * (owner, long, int) sets kind 1, and kind picks the branch in run.
    */
   public DispatchTask(MultiRoleWrapper owner, long timeUs, int position) {
      this.kind = 1;
      this.owner = owner;
      this.timeUs = timeUs;
      this.position = position;
   }
}
