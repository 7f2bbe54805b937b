/*
 * Maps a Boolean argument to a load state: kind 0 loads the flag and turns any thrown error into a
 * LoadFailure paired with the flag, while other kinds read the loader and build a LoadSnapshot.
 */
package unnamed

class RetryingFlagLoader(
    private val repository: FlagRepository,
    private val attempts: Int,
    private val kind: Int,
) {
    suspend operator fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> {
                val boolean = param as Boolean
                val state: LoadResult = try {
                    repository.loadFlag(boolean)
                } catch (e: Throwable) {
                    // A true flag replaces the attempts count with the retry policy's backoff; a
                    // false flag keeps attempts.
                    var v = attempts
                    if (boolean) {
                        v = repository.getRetryPolicy().getBackoff()
                    }
                    LoadFailure(e, v)
                }
                StatePair(state, boolean)
            }
            else -> {
                val boolean = param as Boolean
                val value = repository.loader.value.read(LoaderTask(3, null))
                var s = attempts
                if (boolean) {
                    s = repository.getRetryPolicy().getBackoff()
                }
                // A null value gives a hash of 0, and the same attempts-or-backoff choice applies
                // here.
                LoadSnapshot(value?.hashCode() ?: 0, s, value)
            }
        }
    }
}
