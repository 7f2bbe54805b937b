// Replaces the danmaku engine's entity signal (the entity system's Signal), inlined under another name: dispatch hands the entity to each listener.
package unnamed;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class EntitySignal {
    public final ArrayList<Consumer<DanmakuEntity>> listeners = new ArrayList<>();

    public void dispatch(DanmakuEntity entity) {
        for (Consumer<DanmakuEntity> listener : new ArrayList<>(listeners)) {
            listener.accept(entity);
        }
    }
}
