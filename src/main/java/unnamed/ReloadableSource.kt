package unnamed

/** A source that loads again when asked and counts its attempts. */
interface ReloadableSource {
    suspend fun load(force: Boolean): LoadOutcome

    fun attempts(): AttemptCounter
}

fun interface AttemptCounter {
    fun current(): Int
}

/** What one load gave. */
open class LoadOutcome

/** A load that threw [error] on attempt [attempt]. */
class FailedLoad(@JvmField val error: Throwable, @JvmField val attempt: Int) : LoadOutcome()
