/*
 * Chains the repository's tracker and retry calls, passing each a running sum built with plus; the
 * result is the input plus the retry and measure outputs.
 */
package unnamed

class DurationSumJob(private val repository: DurationRepository) {
    suspend operator fun invoke(param: Any?): Any? {
        val d = (param as PackedVector).packed
        val d2 = repository.tracker.fetch(d).packed
        val d3 = PackedVector.plus(d, d2)
        val d4 = repository.applyRetry(d3).packed
        val d5 = PackedVector.plus(d3, d4)
        val d6 = repository.tracker.measure(d5, d4).packed
        val d7 = PackedVector.plus(d4, d6)
        return PackedVector(PackedVector.plus(d, d7))
    }
}
