/*
 * Switches playback to a chosen quality option. It gathers the player's current subtitle and audio
 * selections and model state into a PreparedEpisode, then reinitializes the player with it. The
 * model's clock serves as a generation guard: isCurrent gates both publishing the new selection
 * and queuing a retry. The finally block calls release for every outcome.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

class QualitySwitchTask(
    private val model: TrackStateModel,
    private val request: LaunchQualityOption,
    private val startPosition: Long,
    private val token: Long,
    private val onComplete: Task,
) {

    suspend fun run() {
        val option = request
        val id = option.id
        val generationGuard = model.clock
        val expectedToken = token
        val trackModel = model
        try {
            val player = trackModel.player
            val track = player.getTrackInfo()
            // If the track info is missing or findSelectedValue gives null, the model's bitrate is
            // used instead, so the value is null only when both are.
            val selectedValue: Int? = track?.let { ComposeUtils2.findSelectedValue(it) } ?: trackModel.bitrate
            // lastMatch is used only when nothing is selected: -1 (subtitles off) while the player
            // has subtitles disabled, null with no track.
            val lastMatch: Int? = if (selectedValue == null) {
                if (player.isSubtitleDisabled()) -1
                else if (track != null) ComposeUtils2.findLastMatch(track)
                else null
            } else {
                null
            }
            val firstSelected: Int? = if (track != null) ComposeUtils2.findFirstSelected(track) else null
            val videoUrl = option.url
            val videoCacheIdentity = option.videoCacheIdentity
            val sourceKind = option.sourceKind
            val extraHeaders = trackModel.extras
            val durationMs = trackModel.durationMs
            val callbackValue = trackModel.callback.invoke() as String
            val formats = trackModel.formats
            val subtitleTracks = formats.map { it as ExternalSubtitle }
            // hasAudio is true exactly when firstSelected is non-null. hasSubs is true if either
            // subtitle value is set. For example, with nothing selected and subtitles disabled,
            // lastMatch is -1 and hasSubs is true.
            val hasAudio = firstSelected != null
            val hasSubs = lastMatch != null || selectedValue != null
            val mediaRequest = PreparedEpisode(
                videoUrl,
                extraHeaders,
                startPosition,
                durationMs,
                null,
                callbackValue,
                subtitleTracks,
                selectedValue,
                hasAudio,
                hasSubs,
                firstSelected,
                lastMatch,
                videoCacheIdentity,
                sourceKind,
            )
            player.initialize(mediaRequest)
            // If the token is no longer current, initialize has run but selection, settings and
            // onComplete are skipped.
            if (generationGuard.isCurrent(expectedToken)) {
                trackModel.selectedId.value = id
                val details = TrackStateModel.buildDetails(option)
                trackModel.details.value = details
                val settings = trackModel.source.playerSettings
                // A missing key or any non-Boolean value counts as false, so the choice is
                // persisted only for an explicit true.
                val value = settings["rememberVideoTrack"]
                val rememberVideo = if (value is Boolean) value else false
                if (rememberVideo) {
                    trackModel.listener.invoke("lastSelectedQualityId", id)
                }
                // onComplete runs only on this success path. A stale token or a thrown exception
                // skips it.
                onComplete.invoke()
            }
        } catch (e: Exception) {
            Log.e("PlayerQualityController", "Quality switch failed: " + option.label, e)
            // Cancellation is never retried; a retry is queued only for a current token while the
            // player is in error.
            if (e !is CancellationException && generationGuard.isCurrent(expectedToken)) {
                if (trackModel.player.hasError()) {
                    // The retry is stored as the clock's callback rather than run here. It carries
                    // the same model, option and onComplete but not this task's startPosition.
                    generationGuard.callback = SwitchTask2(trackModel, option, onComplete, 17)
                }
            }
        } finally {
            // The token is released even on cancellation or when it was already stale.
            generationGuard.release(expectedToken)
        }
    }
}
