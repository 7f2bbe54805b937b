// Replaces the danmaku engine's system helpers (a Kotlin file facade), inlined under another name: the play time a system sees, an item entity's data component, and components made for an item entity.
package unnamed;

public final class EngineUtils {
    public static long currentTime(UpdateSystem system) {
        return system.config.timer.time;
    }

    public static BaseComponent infoOf(DanmakuEntity entity) {
        return (BaseComponent) entity.getExtra(BaseComponent.class);
    }

    // Null when the system is in no engine or the component can't be made; the data component gets the item.
    public static Object attach(UpdateSystem system, Class<?> type, DanmakuEntity entity, DanmakuItem item) {
        if (system.world == null) {
            return null;
        }
        ResettableBase component;
        try {
            component = (ResettableBase) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
        if (component instanceof BaseComponent) {
            ((BaseComponent) component).entry = item;
        }
        entity.add(component);
        return component;
    }
}
