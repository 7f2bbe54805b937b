// Stand-in for androidx LiveData: a value posted from any thread and delivered on the main thread.
package unnamed;

public class PendingValueHolder {
    public static final Object NOT_SET = new Object();

    public final Object lock = new Object();
    public volatile Object pendingValue = NOT_SET;
    public Object value = NOT_SET;

    public void deliver(Object value) {
        this.value = value;
    }
}
