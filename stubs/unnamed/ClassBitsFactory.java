// Replaces the danmaku engine's component-type registry (the entity system's ComponentType), inlined under another name: each component class gets the next index once, and a set of classes the bits of their indices.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ClassBitsFactory {
    public static final Map<Class, Integer> indices = new HashMap<>();

    public static BitArray of(Class... classes) {
        BitArray bits = new BitArray();
        for (Class type : classes) {
            Integer index = indices.get(type);
            if (index == null) {
                index = indices.size();
                indices.put(type, index);
            }
            bits.set(index);
        }
        return bits;
    }
}
