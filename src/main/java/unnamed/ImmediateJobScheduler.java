/*
 * Builds a JobInfo for the given component and id with an override deadline of zero, so the job
 * may run at once whatever its constraints, and fetches the platform JobScheduler.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

public final class ImmediateJobScheduler extends JobSchedulerBase {
    public final JobInfo jobInfo;
    public final JobScheduler jobScheduler;

    public ImmediateJobScheduler(Context context, ComponentName component, int id) {
        super();
        // The id is checked before any job is built.
        validateJobId(id);
        this.jobInfo = (new JobInfo.Builder(id, component))
                .setOverrideDeadline(0L)
                .build();
        // The application context is used, so the caller's own context is not held.
        Object systemService = context.getApplicationContext().getSystemService("jobscheduler");
        this.jobScheduler = (JobScheduler)systemService;
    }
}
