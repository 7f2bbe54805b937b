// Replaces the danmaku engine's sorted iterating system (the entity system's SortedIteratingSystem), inlined under another name: the item entities of its family, and the engine it was added to.
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UpdateSystem {
    public final TimingCoordinator.Config config;
    public final BitSetKey family;
    public final Comparator comparator;
    public final ArrayList items = new ArrayList<>();
    public EngineContext world;

    // Kotlin's default-argument form: mask bit 4 leaves the comparator out, so items stay in the order they came.
    public UpdateSystem(TimingCoordinator.Config config, BitSetKey family, Comparator comparator, int mask, DefaultConstructorMarker marker) {
        this.config = config;
        this.family = family;
        this.comparator = (mask & 4) != 0 ? null : comparator;
    }

    public void onAdded(EngineContext world) {
        this.world = world;
    }

    public void onReset(EngineContext world) {
        items.clear();
        this.world = null;
    }

    public void ensureInitialItems() {
        if (comparator != null) {
            items.sort(comparator);
        }
    }

    // Whether the entity has every component of the family's all-of set, one of its one-of set (if any), and none of its none-of set.
    public boolean accepts(DanmakuEntity entity) {
        BitArray bits = ClassBitsFactory.of(entity.components.keySet().toArray(new Class[0]));
        BitArray missing = (BitArray) family.primary.clone();
        missing.andNot(bits);
        return missing.isEmpty() && (family.secondary.isEmpty() || family.secondary.intersects(bits)) && !family.tertiary.intersects(bits);
    }

    public void onItemAdded(DanmakuEntity item) {
    }

    public void update(float deltaTime) {
    }
}
