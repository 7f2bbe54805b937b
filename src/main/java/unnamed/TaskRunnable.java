/*
 * DelayedTask whose run switches on kind to one of three jobs on the given target. Kind 0 records
 * an activity timing and stores the current time, and kind 1 starts an upload. Any other kind
 * sends one pending trigger broadcast. The target is cast to the type each kind expects, so kind
 * and target must match. All timings come from SystemClock.elapsedRealtime.
 */
package unnamed;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

public final class TaskRunnable extends DelayedTask {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, TaskHost host, int kind) {
        super(host);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object initiator = this.target;
        switch (i) {
            case 0:
                ActivityTimer checkForResume = (ActivityTimer) initiator;
                ScopedComponent resumeExecutor = (ScopedComponent) checkForResume.owner;
                // The thread check runs before any work. The clock is read twice, so record and
                // setTime can receive slightly different values.
                resumeExecutor.checkOnWorkerThread();
                AppContainer appForLogging = (AppContainer) resumeExecutor.app;
                // getClass() here only checks that clock is non-null; the time itself comes from
                // SystemClock.
                appForLogging.clock.getClass();
                checkForResume.record(SystemClock.elapsedRealtime(), false, false);
                TimeStore timerUtilForLastTaskTime = appForLogging.timeStore;
                AppContainer.requireStore(timerUtilForLastTaskTime);
                appForLogging.clock.getClass();
                timerUtilForLastTaskTime.setTime(SystemClock.elapsedRealtime());
                return;
            case 1:
                UploadScheduler checkForResume2 = (UploadScheduler) initiator;
                checkForResume2.checkInitialized();
                Logger logTime = ((AppContainer) checkForResume2.app).logger;
                AppContainer.requireLogger(logTime);
                logTime.debug.log("Starting upload from DelayedRunnable");
                checkForResume2.uploader.upload();
                return;
            default:
                TriggerDispatcher checkForResume3 = (TriggerDispatcher) initiator;
                checkForResume3.worker().checkOnWorkerThread();
                // Takes one package per run. A null from pollFirst sends nothing and only calls
                // scheduleNext.
                String packageName = (String) checkForResume3.pendingPackages.pollFirst();
                if (packageName == null) {
                    checkForResume3.scheduleNext();
                    return;
                }
                checkForResume3.clock().getClass();
                // The trigger time is stamped before the broadcast is built and sent.
                checkForResume3.lastTriggerTime = SystemClock.elapsedRealtime();
                checkForResume3.logger().debug.logValue(packageName, "Sending trigger URI notification to app");
                Intent intentToDispatch = new Intent();
                intentToDispatch.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                intentToDispatch.setPackage(packageName);
                Context context = checkForResume3.app.context;
                // Below API 34 the plain sendBroadcast is used. From 34 up, the broadcast carries
                // the options that BroadcastCompat.configure builds from
                // BroadcastOptions.makeBasic.
                if (Build.VERSION.SDK_INT < 34) {
                    context.sendBroadcast(intentToDispatch);
                } else {
                    BroadcastCompat.sendBroadcast(context, intentToDispatch, BroadcastCompat.configure(BroadcastOptions.makeBasic()).toBundle());
                }
                // scheduleNext is reached on both paths: directly when the queue is empty, and
                // here after a send.
                checkForResume3.scheduleNext();
                return;
        }
    }
}
