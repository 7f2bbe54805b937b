/*
 * Three job operations: checking a job id, scheduling from JobParameters and dispatching an
 * Intent.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallbacks {
	
	boolean checkCommand(int jobId);

	void scheduleJob(JobParameters params);

	void dispatchIntent(Intent intent);
	
}
