package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The episode list the player screen asks for: its series and source, and the season chosen on screen. */
class EpisodeRequest2(private val seriesId: String?, seasonId: String?, private val sourceId: String?) {
    @JvmField val seasonId: MutableState<String?> = mutableStateOf(seasonId)

    fun seriesId(): String? = seriesId

    fun sourceId(): String? = sourceId
}
