// Replaces the danmaku engine's component that holds an item entity's running actions, inlined under another name.
package unnamed;

public final class ActionComponent extends ResettableBase {
    public final ItemArray actions = new ItemArray();

    @Override
    public void reset() {
        actions.clear();
    }
}
