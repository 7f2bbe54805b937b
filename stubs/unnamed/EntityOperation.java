// Replaces the danmaku engine's queued entity operation (the entity system's EntityOperation), inlined under another name; type 1 adds the entity.
package unnamed;

public final class EntityOperation {
    public DanmakuEntity entity;
    public int type;
}
