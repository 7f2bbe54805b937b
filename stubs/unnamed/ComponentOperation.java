// Replaces the danmaku engine's queued component operation (the entity system's ComponentOperation), inlined under another name.
package unnamed;

public final class ComponentOperation {
    public Type type;
    public DanmakuEntity entity;

    public enum Type {
        ADD,
        REMOVE
    }
}
