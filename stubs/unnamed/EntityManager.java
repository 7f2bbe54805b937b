// Replaces the danmaku engine's entity manager (the entity system's EntityManager), inlined under another name: the engine's entities, and the adds (type 1) and removals (type 2) queued while it updates.
package unnamed;

import java.util.ArrayList;

public final class EntityManager {
    public final EngineContext engine;
    public final ArrayList<DanmakuEntity> entities = new ArrayList<>();
    public final ObjectPool operationPool = new ObjectPool(100, EntityOperation::new);
    public final ItemArray pendingOperations = new ItemArray();

    public EntityManager(EngineContext engine) {
        this.engine = engine;
    }

    // Each system whose family the entity fits takes it in.
    public void addNow(DanmakuEntity entity) {
        entities.add(entity);
        ItemArray systems = engine.systems.systemList.items;
        for (int index = 0; index < systems.size; index++) {
            UpdateSystem system = (UpdateSystem) systems.get(index);
            if (system.accepts(entity)) {
                system.items.add(entity);
                system.onItemAdded(entity);
            }
        }
    }

    public void removeNow(DanmakuEntity entity) {
        entities.remove(entity);
        entity.removalQueued = false;
        ItemArray systems = engine.systems.systemList.items;
        for (int index = 0; index < systems.size; index++) {
            ((UpdateSystem) systems.get(index)).items.remove(entity);
        }
    }

    public void processPending() {
        for (int index = 0; index < pendingOperations.size; index++) {
            EntityOperation operation = (EntityOperation) pendingOperations.get(index);
            if (operation.type == 1) {
                addNow(operation.entity);
            } else if (operation.type == 2) {
                removeNow(operation.entity);
            }
            operationPool.release(operation);
        }
        pendingOperations.clear();
    }
}
