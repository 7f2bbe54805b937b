/*
 * Implements by hand the state machine of a two-argument suspend lambda with two bodies, chosen by
 * label when it is built. invoke calls create to make a fresh copy that carries the receiver scope
 * or the key, then runs invokeSuspend on that copy. Body 0 calls the ArtworkLoader's onLoadStarted
 * with the outer scope and a LoadOffset. Body 1 wraps the key in a SwitchCallable, gets a
 * dispatcher for the loader context's Context and runs ArtworkFetchBlock under withContext,
 * returning its result. The state field tells a first entry apart from a resume after suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class ArtworkLoadContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 on first entry, 1 once a child call has been started; any other value
     * throws.
     */
    private var state: Int = 0

    // 0: runs the loader's start callback in the launching scope; 1: fetches artwork for a key.
    private val label: Int
    /**
     * Holds the receiver CoroutineScope for body 0, set in create, and the cover key string for
     * body 1.
     */
    private var subject: Any? = null
    private val jobWatchdogJob: Any?
    private val jobCleanupJob: Long

    constructor(subject: String, jobWatchdogJob: PlayerCoverArtLoaderContext, jobCleanupJob: Long, completion: Continuation<Any?>?) : super(2, completion) {
        this.label = 1
        this.subject = subject
        this.jobWatchdogJob = jobWatchdogJob
        this.jobCleanupJob = jobCleanupJob
    }

    constructor(jobWatchdogJob: ArtworkLoader, jobCleanupJob: Long, completion: Continuation<Any?>?) : super(2, completion) {
        this.label = 0
        this.jobWatchdogJob = jobWatchdogJob
        this.jobCleanupJob = jobCleanupJob
    }

    /**
     * Each invoke runs a new copy made by create, so state starts at 0 on that copy and this
     * instance is left untouched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope, completion as Continuation<*>) as ArtworkLoadContinuation).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (this.label) {
        0 -> ArtworkLoadContinuation(this.jobWatchdogJob as ArtworkLoader, this.jobCleanupJob, completion as Continuation<Any?>).also {
            it.subject = value
        }
        else -> ArtworkLoadContinuation(this.subject as String, this.jobWatchdogJob as PlayerCoverArtLoaderContext, this.jobCleanupJob, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.label) {
            0 -> {
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val outerScope = subject as CoroutineScope
                        val onLoadStarted = (jobWatchdogJob as ArtworkLoader).onLoadStarted
                        val offset = LoadOffset(jobCleanupJob)
                        // Set before the child starts so that, if it suspends, the resume enters
                        // step 1 instead of repeating step 0.
                        state = 1
                        if (suspend { onLoadStarted(outerScope, offset) }.startCoroutineUninterceptedOrReturn(this) === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> return when (state) {
                0 -> {
                    result.throwOnFailure()
                    val coverKey = SwitchCallable(subject as String)
                    val anchor: Context = (jobWatchdogJob as PlayerCoverArtLoaderContext).context
                    val scope = ContextStoreFactory.dispatcherFor(anchor)
                    val block = ArtworkFetchBlock(coverKey, jobCleanupJob, null)
                    state = 1
                    // Returns COROUTINE_SUSPENDED if the fetch suspended, or the fetch's result
                    // directly if it finished at once.
                    suspend { withContext(scope, block) }.startCoroutineUninterceptedOrReturn(this)
                }
                1 -> {
                    result.throwOnFailure()
                    result.getOrNull()
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
