// Stand-in for Play services' TaskCompletionSource: completes its task once.
package unnamed;

public final class TaskCompleter {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        task.finish(result, null);
    }

    public void setException(Exception e) {
        task.finish(null, e);
    }
}
