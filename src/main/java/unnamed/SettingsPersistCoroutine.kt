/*
 * Runs one of three suspend jobs, and the secondary constructor used picks which one. Kind 0 reads
 * the store into a shared holder and records its version. Kind 1 applies a transform to the
 * current snapshot and writes the result only if it changed. Kind 2 pushes pending player settings
 * one at a time. The private fields mean different things for each kind, so each constructor fixes
 * both the kind and how invoke casts owner, store and sink.
 */
package unnamed

import android.util.Log

import androidx.datastore.core.CorruptionException

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * owner, store and sink are untyped slots whose meaning depends on kind; for example, kind 2 puts
 * the pending map in owner, leaves store null and puts the migration step in sink.
 */
class SettingsPersistCoroutine private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val store: Any?,
    private val sink: Any?,
) {
    constructor(store: ImageHolder, owner: FlagRepository, sink: IntBox, continuation: Continuation<*>?) :
        this(0, owner, store, sink)

    constructor(owner: FlagRepository, context: CoroutineContext, transform: SuspendFunction2, continuation: Continuation<*>?) :
        this(1, owner, context, transform)

    constructor(pending: LinkedHashMap<*, *>, migration: MigrationStep, continuation: Continuation<*>?) :
        this(2, pending, null, migration)

    suspend fun invoke(): Any? {
        when (kind) {
            0 -> {
                val repository = owner as FlagRepository
                val holder = store as ImageHolder
                val version = sink as IntBox
                try {
                    // The holder is set before the version is read, so if the read or the tracker
                    // throws CorruptionException, the catch block writes back whatever value the
                    // holder has at that point.
                    holder.value = (repository.connection.value as FlowCollector3).read(StoreReadTask(3, null))
                    val tracker = repository.versionTracker()
                    version.value = (tracker.version() as Number).toInt()
                } catch (_: CorruptionException) {
                    // Corrupt data: write the held value back and take the resulting version.
                    version.value = (repository.writeData(holder.value, true) as Number).toInt()
                }
                return Unit
            }
            1 -> {
                val repository = owner as FlagRepository
                // The snapshot is read before the transform runs; its payload and frameId are
                // checked afterwards to detect a change made in place.
                val snapshot = repository.readState(true) as StatusSnapshot
                val context = store as CoroutineContext
                val transformed = withContext(context, TransformTask(sink as SuspendFunction2, snapshot, null, 17))
                // Checked after the transform: if the data's hash, with null counted as 0, no
                // longer equals the hash it was read with, it was changed in place, so the error is raised and
                // nothing is written.
                if ((snapshot.payload?.hashCode() ?: 0) != snapshot.frameId) {
                    CoroutineErrors.illegalState("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
                    return null
                }
                // An unchanged result is returned without a write, so a transform that returns
                // equal data causes no store update.
                if (Objects2.equal(snapshot.payload, transformed)) return transformed
                repository.writeData(transformed, true)
                return transformed
            }
            else -> {
                // The map is walked in insertion order, and a failure on one key is logged so that
                // later keys are still written.
                for ((key, value) in owner as LinkedHashMap<String, Any?>) {
                    try {
                        // The bridge is fetched inside the try on every pass, so an exception from
                        // getting it is also caught and logged for that key.
                        val settings = (sink as MigrationStep).bridge
                        settings.writePlayerSetting(key, value)
                    } catch (t: Throwable) {
                        Log.w(
                            "PlayerSettingsController",
                            "flush writePlayerSetting($key) failed: ${t.message}",
                        )
                    }
                }
                return Unit
            }
        }
    }
}
