// Stand-in for firebase-sessions' settings cache (Firebase does not run here), inlined under another name: the store its session configs are read from and the last value read.
package unnamed

import androidx.datastore.core.DataStore
import java.util.concurrent.atomic.AtomicReference

class CachedPreferences(@JvmField val store: DataStore<Any?>, @JvmField val cache: AtomicReference<Any?>)
