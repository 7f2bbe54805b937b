// Replaces the danmaku engine's item entity (the entity system's Entity), inlined under another name: its components by class, and the signals for added and removed ones.
package unnamed;

import java.util.HashMap;

public final class DanmakuEntity {
    public final HashMap<Class<?>, ResettableBase> components = new HashMap<>();
    public final EntitySignal onAdded = new EntitySignal();
    public final EntitySignal onRemoved = new EntitySignal();
    // Set while a removal waits in the entity manager's queue, so it is queued once.
    public boolean removalQueued;

    public ResettableBase getExtra(Class<?> type) {
        return components.get(type);
    }

    // One component per class: a new one replaces the old, and listeners hear of it at once.
    public DanmakuEntity add(ResettableBase component) {
        components.put(component.getClass(), component);
        onAdded.dispatch(this);
        return this;
    }
}
