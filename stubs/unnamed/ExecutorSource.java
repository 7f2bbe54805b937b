// Replaces androidx.lifecycle's ViewModelProvider, inlined under another name: the view model stored under a key, made by the factory on first use.
package unnamed;

import java.util.function.Supplier;

import kotlin.jvm.internal.ClassReference;

public final class ExecutorSource {
    public final ViewModelStore store;
    public final Supplier<?> factory;
    public final CreationExtras extras;

    public ExecutorSource(ViewModelStore store, Supplier<?> factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public Object get(ClassReference modelClass, String key) {
        Object model = store.map.get(key);
        if (!modelClass.isInstance(model)) {
            model = factory.get();
            store.map.put(key, model);
        }
        return model;
    }
}
