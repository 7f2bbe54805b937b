/*
 * Keeps shared singletons (a scheduler, a worker pool built with argument 1 and an idle monitor)
 * and offers two helpers. createWrapper builds a modifier element. readAfterDelay runs a block
 * under the default dispatch priority to fill a float, then reads the repository with it.
 */
package unnamed

object DelayedReads {
    val defaultScheduler: Scheduler = Scheduler()

    val sharedPool = WorkerPool(1)

    val idleMonitor = IdleMonitor()

    /**
     * Forwards all five arguments in the same order to a new WrapperElement, exposed only as
     * Modifier2.
     */
    fun createWrapper(
        accountIds: AccountIds,
        starTracker: StarTracker,
        isTracker: Boolean,
        manualStart: Boolean,
        cleanupCallback: CleanupCallback
    ): Modifier2 =
        WrapperElement(accountIds, starTracker, isTracker, manualStart, cleanupCallback)

    suspend fun readAfterDelay(repository: DurationRepository, delayMillis: Long): ReadResult {
        // The block fills the ref while running under the default priority; its value is read afterwards.
        val accumulated = FloatRef()
        repository.withDispatcher(
            DispatchPriority.Default,
            DelayedReadBlock(repository, delayMillis, accumulated, null, 4)
        )
        // The read runs only after withDispatcher returns, so it sees the value the block stored
        // in accumulated.
        val readValue = repository.read(accumulated.value)
        return ReadResult(readValue)
    }
}
