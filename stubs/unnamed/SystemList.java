// Replaces the danmaku engine's system manager (the entity system's SystemManager), inlined under another name: the systems in update order.
package unnamed;

public final class SystemList {
    public final ItemArray items = new ItemArray();
}
