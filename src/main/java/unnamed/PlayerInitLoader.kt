/*
 * Fetches episode danmaku through the data bridge and restores stored player settings into the
 * given states and player objects. loadDanmaku either passes a usable result to the callback or
 * writes an error message to errorState and moves loadingState to RESULTS. loadSettings reads the
 * settings map once, then applies each value with a default when reading it throws.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState

internal class PlayerInitLoader(
    private val service: PlayerDataBridge,
    private val playerRequest: DanmakuRequest,
    private val title: String,
    private val episodeTitle: String,
    private val extra: String,
    private val sourceAnimeId: Int?,
    private val strings: StringResources,
    private val callback: ActionFunction2,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<DanmakuSearchStage>
) {
    /**
     * Any exception from the fetch, including while building the query, goes to onFailure instead
     * of propagating.
     */
    suspend fun loadDanmaku() {
        runCatching {
            service.fetchDanmakuByEpisode(
                DanmakuQuery(
                    sourceOrder = playerRequest.sourceOrder,
                    danmakuApiBase = playerRequest.danmakuApiBase,
                    neteaseEnabled = playerRequest.neteaseEnabled,
                    neteaseBaseUrl = playerRequest.neteaseBaseUrl,
                    animeTitle = title,
                    episodeTitle = episodeTitle,
                    bilibiliCookie = extra,
                    aggregationProvider = playerRequest.aggregationProvider,
                    sourceAnimeId = sourceAnimeId
                )
            )
        }.onSuccess { danmakuResult ->
            if (danmakuResult.status == "success" || danmakuResult.comments.isNotEmpty()) {
                // A result that has comments is delivered even when its status is not "success".
                callback.invoke(danmakuResult)
            } else {
                // Only the status "failed" maps to the load-failed text; any other status with no
                // comments shows the no-danmaku text.
                errorState.value = when (danmakuResult.status) {
                    "failed" -> strings.localized("danmakuLoadFailed", "加载弹幕失败")
                    else -> strings.localized("danmakuNoEpisodeDanmaku", "该集无弹幕")
                }
                // Both error paths end in the RESULTS stage with errorState set.
                loadingState.value = DanmakuSearchStage.RESULTS
            }
        }.onFailure { e ->
            Log.i("PlayerDanmakuSearchPanel", "Fetch danmaku by episode failed: ${e.message}")
            // The exception message is preferred, and the localized text is used only when the
            // message is null.
            errorState.value = e.message ?: strings.localized("danmakuLoadFailed", "加载弹幕失败")
            loadingState.value = DanmakuSearchStage.RESULTS
        }
    }

    // Restores the stored player settings; values that can't be read fall back to defaults.
    suspend fun loadSettings(
        video: VideoPlayer,
        aspectState: MutableState<AspectMode>,
        context: Context,
        playerContext: PlayerContext,
        decoderState: MutableState<DecoderMode>,
        superResolutionType: IntSetting,
        fsrLevel: IntSetting,
        sdrToHdrLevel: IntSetting,
        motionInterpolationFps: IntSetting
    ) {
        // If reading fails, every later lookup works on an empty map.
        val settings = runCatching { service.readPlayerSettings() }.getOrDefault(PlayerSettings(emptyMap()))
        
        // The stored speed is normalized, and 1.0 is used if reading or normalizing throws.
        video.setPlaybackSpeed(runCatching {
            PlaybackSpeeds.normalize(settings.getDouble("playbackSpeed", 1.0))
        }.getOrDefault(1.0))
        
        aspectState.value = runCatching { PlaybackHelper.aspectModeOf(settings.getString("aspectRatio", null)) }
            .getOrDefault(AspectMode.FIT)

        // Zoom comes from a separate SharedPreferences file, not from PlayerSettings, and is
        // clamped to 0.5–2.0, so a stored 3.0 becomes 2.0.
        playerContext.setVideoZoom(runCatching {
            context.applicationContext.getSharedPreferences("native_player_prefs", Context.MODE_PRIVATE)
                .getFloat("videoZoom", 1.0f)
                .let { ModifierUtil.clamp(it, 0.5f, 2.0f) }
        }.getOrDefault(1f))

        // Both decoder keys are combined into one mode, with AUTO used if either read or the
        // conversion throws.
        decoderState.value = runCatching {
            val hardwareDecode = settings.getBoolean("mpvHardwareDecode", true)
            val hardwareDecoder = settings.getString("mpvHardwareDecoder", null)
            DecoderMode.fromSettings(hardwareDecoder, hardwareDecode)
        }.getOrDefault(DecoderMode.AUTO)

        superResolutionType.setValue(runCatching { settings.getInt("mpvSuperResolutionType", 1) }.getOrDefault(1))
        // A stored 5 becomes 3 and a stored 0 becomes 1.
        fsrLevel.setValue(ModifierUtil.clamp(settings.getInt("mpvFsrLevel", 2), 1, 3))
        sdrToHdrLevel.setValue(ModifierUtil.clamp(settings.getInt("mpvSdrToHdrLevel", 0), 0, 3))
        // This value is passed through without clamping.
        motionInterpolationFps.setValue(settings.getInt("mpvMotionInterpolationFps", 0))
    }
}
