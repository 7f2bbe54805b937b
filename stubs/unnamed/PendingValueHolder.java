// Stand-in for androidx LiveData: a value posted from any thread and delivered on the main thread.
package unnamed;

import java.util.ArrayList;
import java.util.function.Consumer;

public class PendingValueHolder {
    public static final Object NOT_SET = new Object();

    public final Object lock = new Object();
    public volatile Object pendingValue = NOT_SET;
    public Object value = NOT_SET;
    public final ArrayList<Consumer<Object>> observers = new ArrayList<>();

    public void deliver(Object value) {
        this.value = value;
        for (Consumer<Object> observer : new ArrayList<>(observers)) {
            observer.accept(value);
        }
    }

    /** Adds an observer told of each value delivered from now on; the owner's lifecycle is not followed here. */
    public void observe(Object owner, Consumer<Object> observer) {
        observers.add(observer);
    }
}
