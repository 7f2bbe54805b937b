/*
 * invoke ignores its scope and runs a new QualitySwitchTask built from the captured model, track,
 * start position, token and completion task.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** The coroutine that TrackStateModel launches for one quality switch. */
class TrackSwitchJob(
    private val model: TrackStateModel,
    private val track: LaunchQualityOption,
    private val startPosition: Long,
    private val token: Long,
    private val onComplete: Task,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        QualitySwitchTask(model, track, startPosition, token, onComplete).run()
}
