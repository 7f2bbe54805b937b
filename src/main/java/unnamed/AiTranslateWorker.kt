/*
 * Requests an AI translation of one subtitle track and applies it only if playback has not moved
 * on. After translateSubtitle returns, run compares three things with the values captured in the
 * request: the current episode id (or the launch payload's media item when there is none), the
 * source key and the variant key. Only when all three match does it release the session, add the
 * translated track and post a done message.
 */
package unnamed

import java.util.concurrent.CancellationException

class AiTranslateWorker(
    private val repo: PlayerDataBridge,
    private val request: PlaybackRequest,
    private val track: SubtitleTrack,
    private val language: String,
    private val controller: PlayerEpisodeController,
    private val fallback: PlayerLaunchPayload,
    private val episodeRequest: EpisodeRequest2,
    private val repository: PlaybackController,
    private val strings: StringResources,
    private val sessionState: MutableValueState,
    private val sessionCounter: MutableValueState,
    private val messageState: MutableValueState,
    private val messageCounter: MutableValueState,
    private val translatingState: MutableValueState
) {
    suspend fun run() {
            try {
                val result = repo.translateSubtitle(request, track.key, track.label, language)
                // Apply the result only if the request still matches the current playback
                if ((controller.getCurrentEpisodeId() ?: fallback.mediaItem) == request.episodeId && CertUtil.areEqual(
                        episodeRequest.currentSourceKey(),
                        request.sourceKey
                    ) && CertUtil.areEqual(episodeRequest.currentVariantKey(), request.variantKey)
                ) {
                    // Runs before addSubtitleTrack, so the current session is released before the
                    // translated track is attached.
                    PlaybackHelper.releaseCurrentSession(repository, sessionState, sessionCounter)
                    PlaybackHelper.addSubtitleTrack(repository, result)
                    PlaybackHelper.setValueAndBump(messageState, messageCounter, strings.localized("aiTranslateDone", "AI 翻译完成"))
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation is not reported as a translation error.
                throw e
            } catch (e: Exception) {
                PlaybackHelper.setValueAndBump(messageState, messageCounter, PlaybackHelper.describeTranslateError(strings, e))
            } finally {
                // Runs on success, mismatch, error and cancellation alike, so the translating flag
                // is cleared however run exits.
                translatingState.value = false
            }
    }
}
