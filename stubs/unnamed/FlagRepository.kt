// Replaces androidx.datastore's DataStoreImpl internals, inlined under another name: the connection a value is read through, the version each write makes and the state last read; kept in memory here.
package unnamed

import kotlinx.coroutines.CompletableDeferred

class FlagRepository(initial: Any?) {
    private var version = 0

    @JvmField val connection: Lazy<FlowCollector3> = lazy { FlowCollector3(initial) }

    /** Completed with the store's final error once its writer stops. */
    @JvmField val resultState: CompletableDeferred<Any?> = CompletableDeferred()

    fun versionTracker(): VersionTracker = VersionTracker { version }

    /** Stores value and returns the version the write made. */
    suspend fun writeData(value: Any?, updateCache: Boolean): Int {
        connection.value.writeData(value)
        return ++version
    }

    /** The stored value with its hash and the current version. */
    suspend fun readState(hasLock: Boolean): StatusSnapshot {
        val data = connection.value.read(StoreReadTask(3, null))
        return StatusSnapshot(data?.hashCode() ?: 0, version, data)
    }

    fun interface VersionTracker {
        fun version(): Int
    }
}
