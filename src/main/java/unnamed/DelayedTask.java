/*
 * Runnable whose action on a task host depends on its id: 0 marks the host ready, 1 refreshes it,
 * and any other id reschedules it unless it has been released.
 */
package unnamed;

public final class DelayedTask implements Runnable {
    public final int taskId;
    public final TaskHost target;

    public DelayedTask(TaskHost target, int id) {
        this.taskId = id;
        this.target=target;
    }


    @Override
    public final void run() {
        switch(taskId) {
            case 0:
                target.ready=true;
                break;
            case 1:
                target.refresh();
                break;
            default:
                if(!target.released) {
                    TaskScheduler scheduler = target.scheduler;
                    // getClass() only null-checks the scheduler before it is used.
                    scheduler.getClass();
                    scheduler.schedule(target);
                }
                break;
        }
    }
}
