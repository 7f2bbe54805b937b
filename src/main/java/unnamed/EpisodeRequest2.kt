package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The episode list the player screen asks for: its series and source, and the season chosen on screen. */
class EpisodeRequest2(private var seriesId: String?, seasonId: String?, private var sourceId: String?) {
    @JvmField val seasonId: MutableState<String?> = mutableStateOf(seasonId)

    fun seriesId(): String? = seriesId

    fun sourceId(): String? = sourceId

    // A version played from another server lists that server's series and season.
    fun bind(sourceId: String?, seasonId: String?, seriesId: String?) {
        this.sourceId = sourceId
        this.seasonId.value = seasonId
        this.seriesId = seriesId
    }
}
