/*
 * Sends the progress snapshot to the sink, wrapped in an EnabledCommand when variant is 0 and sent
 * as is otherwise.
 */
package unnamed

class FlowStarter(
    private val progress: ProgressSnapshot,
    private val collector: ValueSink,
    private val variant: Int = 0
) {

    suspend fun start() {
        if (variant == 0) {
            collector.send(EnabledCommand(progress))
        } else {
            collector.send(progress)
        }
    }
}
