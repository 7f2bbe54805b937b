/*
 * Opens one playback request in the player as a resumable suspend block, deciding whether the
 * content is a disc image and then loading it. It waits for the player to be ready, takes the
 * player's preload lock, and waits for idle. It then resolves a file descriptor for the uri and
 * chooses the open mode, trying a lookup first, then an .iso name, then a content probe. Last, it
 * builds a PreparedEpisode and calls loadMedia. Around each wait it compares the player's request
 * counter with expectedId, so a superseded or disposed request stops without loading. Fields keep
 * locals across suspensions, and label marks the resume point.
 */
package unnamed

import android.os.ParcelFileDescriptor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DiscImageOpener(
    @JvmField val player: MpvPlayerCore,
    @JvmField val expectedId: Long,
    @JvmField val request: DiscRequest,
    completion: Continuation<Any?>?,
) : SuspendBlock(1, completion),
    ActionFunction2 {

    /**
     * The player's preload lock, kept across suspensions so that a resumed call can release it on
     * exit; it is set again before each suspension once taken.
     */
    @JvmField
    var lock: AsyncLock? = null

    /**
     * Saved copies of the locals, restored when resuming at labels 2 to 4; they are cleared before
     * the load because resuming at label 5 reads the constructor fields instead.
     */
    @JvmField
    var pendingPlayer: MpvPlayerCore? = null

    @JvmField
    var pendingRequest: DiscRequest? = null

    /**
     * Descriptor resolved before the probe, kept so that resuming at label 4 can still build the
     * fd uri.
     */
    @JvmField
    var descriptor: ParcelFileDescriptor? = null

    @JvmField
    var requestId: Long = 0L

    /**
     * Resume point: 0 not started, 1 awaiting readiness, 2 awaiting the lock, 3 awaiting idle, 4
     * awaiting the probe, 5 awaiting loadMedia.
     */
    @JvmField
    var label = 0

    /**
     * Each invocation builds a new instance with the same arguments and runs it from label 0, so
     * runs share no state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Any?): Any? =
        DiscImageOpener(player, expectedId, request, completion as Continuation<Any?>)
            .invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspendedMarker = COROUTINE_SUSPENDED
        val resumeLabel = label
        // Only labels 0 to 5 exist, so any other value is reported as an illegal resume and
        // nothing runs.
        if (resumeLabel < 0 || resumeLabel > 5) {
            CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        var player = this.player
        var request = this.request
        var requestId = expectedId
        val mutex: AsyncLock
        // Labels 0 and 1 come before the lock is held, so an exit here needs no unlock.
        if (resumeLabel <= 1) {
            kotlin.a.b(result)
            if (resumeLabel == 0) {
                label = 1
                if (player.awaitReady(this) === suspendedMarker) {
                    return suspendedMarker
                }
            }
            // Locals are stored before lock() may suspend, so that a resume at label 2 can restore
            // them.
            mutex = player.preloadMutex
            lock = mutex
            pendingPlayer = player
            pendingRequest = request
            this.requestId = requestId
            label = 2
            if (mutex.lock(this) === suspendedMarker) {
                return suspendedMarker
            }
        } else {
            mutex = lock!!
            // At label 5 the pending fields are already null, so the constructor fields read above
            // are kept.
            if (resumeLabel != 5) {
                player = pendingPlayer!!
                request = pendingRequest!!
                requestId = this.requestId
            }
            if (resumeLabel == 2) {
                kotlin.a.b(result)
            }
        }
        // The lock is held from here on; it is released on every exit except a suspension.
        try {
            run body@{
                if (resumeLabel == 5) {
                    kotlin.a.b(result)
                    return@body
                }
                if (resumeLabel <= 2) {
                    // A request is stale once the counter has moved past expectedId; for example,
                    // expectedId 7 with the counter at 8 leaves the block and releases the lock.
                    if (player.disposed.get() || requestId != player.requestCounter.get()) return@body
                    lock = mutex
                    pendingPlayer = player
                    pendingRequest = request
                    this.requestId = requestId
                    label = 3
                    if (player.awaitIdle(this) === suspendedMarker) {
                        return suspendedMarker
                    }
                }
                var descriptor: ParcelFileDescriptor?
                var discImage = true
                if (resumeLabel <= 3) {
                    if (resumeLabel == 3) {
                        kotlin.a.b(result)
                    }
                    if (player.disposed.get() || requestId != player.requestCounter.get()) return@body
                    val uri = request.uri
                    // pendingOptions caches descriptors by uri; a duplicate of a registry entry's
                    // descriptor is stored so later requests for the same uri reuse it, and with
                    // no entry the descriptor stays null.
                    descriptor = player.pendingOptions[uri]
                    if (descriptor == null) {
                        val entry = MediaAccessRegistry.findByUri(uri)
                        descriptor = if (entry != null) entry.descriptor.dup() else null
                        if (descriptor != null) {
                            player.pendingOptions[uri] = descriptor
                        }
                    }
                    // discImage stays true if the lookup accepts the uri and mime type, or if the
                    // registry's display name or uri path ends in .iso in any letter case; only
                    // otherwise is the content probed.
                    if (!CacheIndexLookup.isDiscImage(uri, request.mimeType)) {
                        val entry = MediaAccessRegistry.findByUri(uri)
                        val namedIso = entry != null && (
                            (entry.displayName ?: "").endsWith(".iso", true) ||
                                (entry.uri.path ?: "").endsWith(".iso", true)
                            )
                        if (!namedIso) {
                            // Neither the lookup nor the name tells, so the content is probed.
                            lock = mutex
                            pendingPlayer = player
                            pendingRequest = request
                            this.descriptor = descriptor
                            this.requestId = requestId
                            label = 4
                            // The ListQuery built from the request and descriptor runs in the
                            // context from CoroutineContextHolder.INSTANCE; its result is read as
                            // a Boolean, either here or at label 4.
                            val probed = BaseProcessor.runWithContext(
                                CoroutineContextHolder.INSTANCE,
                                ListQuery(request, descriptor, null, 13),
                                this,
                            )
                            if (probed === suspendedMarker) {
                                return suspendedMarker
                            }
                            discImage = probed as Boolean
                        }
                    }
                } else {
                    // Resuming after the probe, result carries the probe's Boolean.
                    descriptor = this.descriptor
                    kotlin.a.b(result)
                    discImage = result as Boolean
                }
                // The request is checked again here, because the idle wait and the probe can both
                // suspend for long enough that a newer request arrives.
                if (player.disposed.get() || requestId != player.requestCounter.get()) return@body
                val resolvedIsoUri = if (descriptor != null) {
                    "fd://${descriptor.fd}"
                } else {
                    request.uri
                }
                val qj = PreparedEpisode(
                    uri = resolvedIsoUri,
                    startPositionMs = request.positionMs,
                    playbackOptions = request.playbackOptions,
                    openMode = if (discImage) "discIso" else "auto",
                )
                // Only the lock is needed after the load, so the other saved references are
                // dropped before suspending.
                lock = mutex
                pendingPlayer = null
                pendingRequest = null
                this.descriptor = null
                label = 5
                // requestId goes to loadMedia together with the episode; once it returns or
                // resumes, the body ends and the lock is released below.
                if (player.loadMedia(qj, null, requestId, this) === suspendedMarker) {
                    return suspendedMarker
                }
            }
        } catch (e: Throwable) {
            // A failure in any step releases the lock before the exception propagates.
            mutex.unlock(null)
            throw e
        }
        mutex.unlock(null)
        return Unit
    }
}
