// Stand-in for an unknown host's posted task (MediaEventTask's default kind): only the holder it carries.
package unnamed;

public final class StateTask {
    public final Object holder;

    public StateTask(Object holder) {
        this.holder = holder;
    }
}
