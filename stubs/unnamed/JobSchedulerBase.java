// Replaces androidx.core's job work enqueuer base, inlined under another name: one enqueuer serves one job id.
package unnamed;

public abstract class JobSchedulerBase {
    public boolean hasJobId;
    public int jobId;

    public final void validateJobId(int id) {
        if (!hasJobId) {
            hasJobId = true;
            jobId = id;
        } else if (jobId != id) {
            throw new IllegalArgumentException("Given job ID " + id + " is different than previous " + jobId);
        }
    }
}
