/*
 * Holds two suspend routines. One repeats a step for as long as it returns true. The other builds
 * a match request from a PlayerDanmakuController, calls its match service, and applies the result
 * only if the match generation is unchanged.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class SessionMatchCoroutine {
    suspend fun matchLoop(subject: LoopMode, job: LimitState, mode: Int, target: StepTarget) {
        do {
            // The limit is mode only for the first LoopMode constant when the job is limited; for
            // example, ordinal 0 and mode 5 give limit 5, and every other case gives
            // Int.MAX_VALUE.
            val limit: Int = if (subject.ordinal == 0 && !job.isUnlimited()) {
                mode
            } else {
                Int.MAX_VALUE
            }
            // An unlimited step runs directly; a limited one goes through the context's scheduler.
            val again: Boolean = if (limit == Int.MAX_VALUE) {
                StepRunner.runUnbounded(LoopStep(target, limit, 0))
            } else {
                ContextScheduler.from(coroutineContext).schedule(LoopStep(target, limit, 1))
            }
        } while (again)
    }

    suspend fun autoMatch(controller: PlayerDanmakuController, episodeTitle: String, mode: Int) {
        val matchResult: DanmakuResponse = try {
            val danmaku: PlayerDataBridge = controller.matchService
            val progress: EpisodeInfo = controller.episode
            val keyword: String = controller.keyword
            val videoPath: String = controller.video.path
            // A series id marks the media as "tvshow"; without one it is sent as "movie".
            val mediaType: String = if (progress.seriesId() != null) "tvshow" else "movie"
            val seriesId: String? = progress.seriesId()
            val episodeId: String? = progress.episodeId()
            val fileHash: String? = controller.fileHash
            val seasonNumber: Int? = controller.seasonNumber
            val episodeNumber: Int? = controller.episodeNumber
            val autoMatchRequest: DanmakuMatchRequest = DanmakuMatchRequest(
                keyword,
                videoPath,
                mediaType,
                episodeTitle,
                controller.fileName,
                seriesId,
                episodeId,
                fileHash,
                seasonNumber,
                episodeNumber
            )
            danmaku.matchEpisode(autoMatchRequest)
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so it propagates; any other failure is logged and replaced
            // by an empty response.
            if (throwable is CancellationException) {
                throw throwable
            }
            Log.i("PlayerDanmakuController", "Danmaku auto-match failed: ${throwable.message}")
            DanmakuResponse(null, null, null, null, null, emptyList())
        }
        // Only apply the result if no newer match was started meanwhile.
        if (mode == controller.matchGeneration) {
            // Only the latest match gets here; it clears matchJob and applies the result, even the
            // empty one left by a failure.
            controller.matchJob = null
            controller.applyMatchResult(matchResult)
        }
    }
}
