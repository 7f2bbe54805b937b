// Stand-in for Play services' task listeners (OnCompleteListener and Continuation): called once a task completes.
package unnamed;

public interface ProgressListener {
    void onTaskResult(PendingTask task);

    Object onTaskComplete(PendingTask task);
}
