// Replaces the danmaku engine's data component of an item entity, inlined under another name: the item it stands for; the entity families name its class.
package unnamed;

public class BaseComponent extends ResettableBase {
    public DanmakuItem entry;

    @Override
    public void reset() {
        entry = null;
    }
}
