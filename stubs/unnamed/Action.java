// Replaces the danmaku library's item action, inlined under another name: attached to an item entity's action component, then started.
package unnamed;

public abstract class Action {
    public ActionComponent component;

    public void attach(ActionComponent component) {
        this.component = component;
    }

    public abstract void start();
}
