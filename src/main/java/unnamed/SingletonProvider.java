/*
 * Lazily builds one DataStoreWrapper per provider and returns that same instance on later calls,
 * using double-checked locking on the volatile instance field. The first call resolves file
 * accessors from the application context through fileProvider. It then builds file storage whose
 * path comes from that context, and adds a migration task over those accessors, the given
 * corruption handler (or a NoOpHandler when none was given) and the scope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.util.List;

public final class SingletonProvider {
    public final String key;
    public final SessionState fallbackHandler;
    public final ActionFunction2 fileProvider;
    public final CoroutineScope scope;

    public volatile DataStoreWrapper instance;

    public final Object lock = new Object();

    
    public SingletonProvider(String name, SessionState handler, ActionFunction2 fileProvider, CoroutineScope scope) {
        this.key = name;
        this.fallbackHandler = handler;
        this.fileProvider = fileProvider;
        this.scope = scope;
    }

    
    public final Object getOrCreate(Object context, PropertyReference property) {
        Context context2 = (Context) context;
        // The property is only checked for null; it does not affect which instance is returned.
        property.getClass();
        DataStoreWrapper current = this.instance;
        // Fast path: a volatile read without taking the lock.
        if (current == null) {
            synchronized (this.lock) {
                // Re-checked under the lock, so two threads racing past the fast path build only
                // one instance.
                if (this.instance == null) {
                    // The application context is used for the file accessors and the storage path,
                    // not the context passed in.
                    Context context3 = context2.getApplicationContext();
                    CorruptionHandler maybeInstance = this.fallbackHandler;
                    ActionFunction2 fileProvider = this.fileProvider;
                    context3.getClass();
                    List fileAccessors = (List) fileProvider.invoke(context3);

                    FlagRepository delegatingRepository = new FlagRepository(new FileStorage(
                            EngineSettings.DEFAULT,
                            TypeConverter.FLOAT_TO_DP,
                            new LambdaWrapper(6, new StoragePathProducer(context3, this, 0))
                    ), Lists.listOf(new MigrationInitTask(fileAccessors, null, 16)), maybeInstance == null ? new NoOpHandler(10) : maybeInstance, this.scope);

                    this.instance = new DataStoreWrapper(new DataStoreWrapper(delegatingRepository));
                }

                // Read under the lock, so a thread that lost the race returns the instance the
                // winning thread built.
                current = this.instance;
            }
        }
        return current;
    }

}
