// Replaces renamed kotlinx.coroutines job factories (Job(), SupervisorJob()); hands on to kotlinx.coroutines.
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

public final class JobFactory {
    public static CompletableJob newJob() {
        return JobKt.Job(null);
    }

    public static CompletableJob supervisor() {
        return SupervisorKt.SupervisorJob(null);
    }

    public static CompletableJob supervisorJob() {
        return SupervisorKt.SupervisorJob(null);
    }
}
