/*
 * Runs one of two jobs, chosen by which constructor set kind. Kind 0 builds a flow from a
 * ReportSource and collects it into a PlaybackStateCollector, then lets the task decide whether to
 * clear the holder. Kind 1 builds a TranslateRequest, loads a result through PlaybackHelper from a
 * context and uri, and applies it only if the request still matches the controller and episode.
 * Both kinds share the same untyped fields and cast them back in run.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState

// kind 0 collects playback state updates, kind 1 loads a result from the uri.
class UriLoadJob {
    private val kind: Int
    private val receiver: Any?
    private val prefs: PlayerEpisodeController
    /**
     * first, second, uri, source and sink hold different types per kind. For example, first is a
     * PlaybackSessionHolder for kind 0 and an EpisodeRequest2 for kind 1, so the casts in run must
     * match the constructor used.
     */
    private var first: Any?
    private var second: Any?
    private var uri: Any?
    private var source: Any?
    private var sink: Any?
    private var request: PlayerLaunchPayload? = null
    private var onSuccess: MutableState<*>? = null
    private var onFailure: MutableState<*>?

    constructor(
        controller: PlayerEpisodeController,
        locale: PlayerLaunchPayload,
        episode: EpisodeRequest2,
        context: Context,
        uri: Uri,
        bridge: PlayerDataBridge,
        repository: PlaybackController,
        successState: MutableState<*>,
        failureState: MutableState<*>
    ) {
        this.kind = 1
        this.receiver = null
        this.prefs = controller
        this.first = episode
        this.request =
            locale
        this.second = context
        this.uri = uri
        this.source = bridge
        this.sink = repository
        this.onSuccess = successState
        this.onFailure =
            failureState
    }

    constructor(
        task: Task,
        holder: PlaybackSessionHolder,
        firstState: BooleanState,
        controller: PlayerEpisodeController,
        locale: PlayerLaunchPayload,
        reporter: PlaybackReporter,
        secondState: BooleanState,
        successState: MutableState<*>,
        failureState: MutableState<*>,
        sinkState: MutableState<*>
    ) {
        this.kind = 0
        this.receiver = task
        this.prefs = controller
        this.first = holder
        this.second = firstState
        this.request = locale
        this.source = reporter
        this.uri = secondState
        this.sink = sinkState
        this.onSuccess =
            successState
        this.onFailure =
            failureState
    }

    suspend fun run() {
        if (kind == 0) {
            val holder = first as PlaybackSessionHolder
            val task = receiver as Task
            // The finally runs on normal end, failure or cancellation. It clears holder.current
            // only when task.invoke() returns true.
            try {
                val firstState: BooleanState = second as BooleanState
                val secondState: BooleanState = uri as BooleanState
                val updates = ListFactory.fromProducer(
                    ReportSource(
                        firstState,
                        prefs,
                        request!!,
                        source as PlaybackReporter,
                        secondState,
                        onSuccess as MutableState<*>,
                        onFailure as MutableState<*>
                    )
                )
                val collector = PlaybackStateCollector(task, holder, sink as MutableState<*>, 2)
                updates.collect(collector)
                // This return keeps kind 0 out of the kind 1 code below, whose casts would fail on
                // kind 0 fields.
                return
            } finally {
                val isActive = task.invoke() as Boolean
                if (isActive) {
                    holder.current = null
                }
            }
        }
        val episode = first as EpisodeRequest2
        val repository = sink as PlaybackController
        // Both constructors assign request, so the assertion holds. Its name is the fallback when
        // the controller has no name option.
        val fallbackName = request!!.name
        val controller = prefs
        // Each controller option overrides the matching payload value. If nameOption() is null,
        // the payload name is used.
        val translateRequest = TranslateRequest(
            controller.nameOption() ?: fallbackName,
            episode.primaryKey(),
            episode.secondaryKey(),
            controller.firstOption() ?: request!!.firstOption,
            controller.secondOption() ?: request!!.secondOption
        )
        val context = second as Context
        val uriValue = uri as Uri
        val bridge = source as PlayerDataBridge
        val result = PlaybackHelper.loadFromUri(context, uriValue, bridge, translateRequest)
        if (result != null) {
            // The name is read again after the load, because the controller may have changed
            // meanwhile. Example: the request was built with name a, and nameOption() now returns
            // b. The check fails, and the result is dropped.
            val texts = controller.nameOption()
            val speed = texts ?: fallbackName
            if (speed == translateRequest.name &&
                EqualityUtils.matches(episode.primaryKey(), translateRequest.primaryKey) &&
                EqualityUtils.matches(episode.secondaryKey(), translateRequest.secondaryKey)
            ) {
                // The states are reset before the result is applied, and only when the name and
                // both keys still match the request.
                PlaybackHelper.resetStates(repository, onSuccess as MutableState<*>, onFailure as MutableState<*>)
                PlaybackHelper.applyResult(repository, result)
            }
        }
    }
}
