// Stand-in for firebase-sessions' settings cache (Firebase does not run here), inlined under another name: the store its session configs are read from and the last value read.
package unnamed

import androidx.datastore.core.DataStore
import java.util.concurrent.atomic.AtomicReference

class CachedPreferences(@JvmField val store: DataStore<Any?>, @JvmField val cache: AtomicReference<Any?>) {
    // Fetched configs are stored and kept as the cached value.
    suspend fun update(configs: Any?) {
        store.updateData { configs }
        cache.set(configs)
    }
}
