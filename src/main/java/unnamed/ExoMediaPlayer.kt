/*
 * Drives one MediaPlayerCore instance behind the PlaybackEngine interface. It builds the player
 * with a buffer budget and a track selector, turns a playlist of MediaItemSpec entries into
 * PlaylistMediaSource objects, and mirrors the player into an immutable PlayerState snapshot that
 * is replaced by copy on each change and read by the getters. Events go out through a buffered
 * SharedFlow via emit, which goes silent once dispose has run. Cacheable items get a PrebufferTask
 * keyed by URL; the task starts at once only for the current URL, and prunePrebufferTasks cancels
 * it when its URL leaves the playlist. buildPlayer must run before loadItems, and releasePlayer
 * wipes per-player state and empties the playlist, so rebuildCurrentItems captures what it needs
 * before calling it.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.View
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
import com.renvorio.capyplayer.player.cache.VideoCacheStreams
import io.github.dradavo.ass.media.AssHandler
import java.io.File
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The methods that touch the player return early or fall back to the last PlayerState snapshot
 * while player is null. The player exists only between buildPlayer and releasePlayer.
 */
class ExoMediaPlayer(context: Context) : PlaybackEngine {

    /**
     * Built on the first cacheStore() call. dispose and setCacheKey use it to release and retain
     * cache keys, and createDataSourceFactory hands it to each PrebufferTask.
     */
    @JvmField
    val cacheStoreLazy: Lazy<VideoCacheStore> = lazy(LazyInit(context, 1))

    @JvmField
    val appContext: Context = context.applicationContext

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val backend: PlayerBackend = PlayerBackend.EXO

    /**
     * Has no replay and 64 extra buffer slots, so tryEmit in emit does not suspend. Once 64 events
     * are waiting on a slow collector, further tryEmit calls fail and those events are lost. With
     * no collector at all, events are simply discarded.
     */
    @JvmField
    val eventFlow = MutableSharedFlow<PlayerEvent>(0, 64)

    @JvmField
    val events: SharedFlow<PlayerEvent> = eventFlow.asSharedFlow()

    /**
     * Built on the first doviManager() call and shared by every media source, HTTP config and
     * renderers factory made afterwards.
     */
    @JvmField
    val doviManagerLazy: Lazy<DolbyVisionManager> = lazy(LazyInit(context, 2))

    /**
     * Looked up by currentUrl in currentItemEntries. A URL with no entry yields an empty list.
     */
    @JvmField
    val entriesByUrl = ConcurrentHashMap<String, List<Any?>>()

    /**
     * Flipped only once, by dispose through getAndSet. After that, emit drops events,
     * preloadNextItem does nothing and playPreloadedNextItem returns false.
     */
    @JvmField
    val disposed = AtomicBoolean(false)

    /**
     * Always replaced with a new list and never changed in place. Every edit copies it with
     * toMutableList first, so a list a reader already holds does not change under it.
     */
    @JvmField
    var playlist: List<MediaItemSpec> = emptyList()

    /**
     * Holds at most one task per item URL, because createDataSourceFactory cancels and removes any
     * earlier task for the same URL before it registers a new one.
     */
    @JvmField
    val prebufferTasks = ConcurrentHashMap<String, PrebufferTask>()

    /**
     * Reset to zero by each throughputBytesPerSecond call, which turns the count gathered since
     * the previous call into a rate.
     */
    @JvmField
    val bytesTransferred = AtomicLong()

    @JvmField
    val engineListener = EngineListener(this)

    /**
     * Receives publishAssOverlayState as a callback, so overlay visibility changes reported by the
     * presenter end up in playerState and in an AssOverlayEvent.
     */
    @JvmField
    val subtitlePresenter = SubtitlePresenter(appContext, EngineCallback(this, 1), this::publishAssOverlayState)

    /**
     * setSubtitleOverlay reads it under its own monitor. Entries are keyed by "url|trackId" and
     * hold a TreeMap from a microsecond time to cue lists.
     */
    @JvmField
    val cueCache = KeyedStore(15)

    @JvmField
    val cueHook = CueHook(16, this)

    @JvmField
    val fontConfig = AssFontConfig(0)

    /**
     * The same instance goes into every PlaylistMediaSource built by loadItems, replaceItem and
     * updatePlaylistTail.
     */
    @JvmField
    val cueStore = TrackCueStore()

    @JvmField
    var pendingWindowIndex = -1

    init {
        AtomicInteger(0)
    }

    /**
     * Volatile and only ever replaced by a copy. A thread that reads it therefore gets one whole
     * snapshot, never a half-updated mix of fields.
     */
    @Volatile
    @JvmField
    var playerState = PlayerState()

    /**
     * Always true. canPreload additionally turns down URLs that PlayerUtils classifies as local
     * media.
     */
    @JvmField
    val preloadEnabled = true

    /**
     * Set by setSubtitleOverlay to "url|trackId" of the selected subtitle track, or null when
     * there is no overlay, player, current item or selected track.
     */
    @Volatile
    @JvmField
    var currentSubtitleCacheKey: String? = null

    @JvmField
    var positionTicker: PositionTicker? = null

    @JvmField
    var subtitleSettings: PlayerSettings? = null

    @JvmField
    var settings: PlayerSettings? = null

    /**
     * Once onTracksChanged sees audio or embedded subtitle tracks while settings are present, this
     * flag stops the one-time preselection and language choice from running again.
     */
    @JvmField
    var initialTracksApplied = false

    @JvmField
    var audioChosenByUser = false

    @JvmField
    var subtitleChosenByUser = false

    /**
     * In onTracksChanged this in-memory language wins over the one stored in settings under the
     * last-selected key.
     */
    @JvmField
    var lastAudioLanguage: String? = null

    @JvmField
    var lastSubtitleLanguage: String? = null

    /**
     * An index into the audio track list, ordered by numeric format id when every id is numeric.
     * It is consumed once and cleared to null when applied. The subtitle ordinal below works the
     * same way, except that -1 there means subtitles off.
     */
    @JvmField
    var audioPreselectOrdinal: Int? = null

    @JvmField
    var subtitlePreselectOrdinal: Int? = null

    /**
     * Set true by selectSubtitleTracks with an empty list and set false when any subtitle is
     * picked. While true, onTracksChanged does not pick a subtitle by language.
     */
    @Volatile
    @JvmField
    var subtitlesOff = false

    @Volatile
    @JvmField
    var assSession: AssSession? = null

    /**
     * Reset to zero by seekTo and by releasePlayer.
     */
    @JvmField
    var recoveryAttempts = 0

    /**
     * Zeroed by releasePlayer, but rebuildCurrentItems saves it and puts it back, so the count
     * survives a rebuild.
     */
    @JvmField
    var rebuildAttempts = 0

    /**
     * buildPlayer reads it once to choose between the software-first codec selector and the
     * default one. Changing it affects only the next player that is built.
     */
    @JvmField
    var preferSoftwareDecoder = false

    @JvmField
    var firstFrameRendered = false

    /**
     * Set by loadItems and replaceItem to the external subtitle id that should be selected for the
     * loaded item, or null for none. releasePlayer clears it.
     */
    @JvmField
    var pendingExternalSubtitle: Int? = null

    /**
     * Set by rebuildCurrentItems to the packed audio track id that was selected before the
     * rebuild: group ordinal in the upper 16 bits, track index in the lower 16.
     */
    @JvmField
    var restoreAudioTrack: Int? = null

    /**
     * Set by rebuildCurrentItems to the packed id of the embedded subtitle that was selected, -1
     * if no subtitle was selected, and null if an external subtitle was active.
     */
    @JvmField
    var restoreSubtitleTrack: Int? = null

    /**
     * True from the moment replaceItem swaps a media source until updatePlaybackState sees a state
     * other than 4 or accepts the end. During that time an ended report near the start of the item
     * is ignored.
     */
    @JvmField
    var replacingItem = false

    /**
     * When true, updatePlaybackState reports the item as ended whatever the player state is.
     */
    @JvmField
    var playbackFinished = false

    @JvmField
    var cacheKey: CacheKey? = null

    /**
     * onTracksChanged compares it with the hash of the newly built TrackList, so repeated
     * callbacks with identical tracks log nothing and emit no event.
     */
    @JvmField
    var lastTracksHash = 0

    @JvmField
    var diagnosticsSessionId: String? = null

    @Volatile
    @JvmField
    var decoderMode: String? = null

    @Volatile
    @JvmField
    var droppedFrames = 0L

    @JvmField
    var droppedFramesSampleMs = 0L

    @Volatile
    @JvmField
    var videoBitrate = 0L

    @Volatile
    @JvmField
    var audioBitrate = 0L

    /**
     * Null before buildPlayer and after releasePlayer.
     */
    @JvmField
    var player: MediaPlayerCore? = null

    @JvmField
    var trackHelper: TrackSelectionHelper? = null

    @JvmField
    var prepareStartMs = 0L

    @JvmField
    var analyticsListener: PlayerAnalyticsListener? = null

    @JvmField
    var firstFrameMs = 0L

    @JvmField
    var decoderInfo: DecoderInfoHolder? = null

    @JvmField
    var bufferingStartMs = 0L

    @JvmField
    var totalBufferingMs = 0L

    @JvmField
    var firstFrameLogged = false

    @JvmField
    var readyLogged = false

    /**
     * Kept while no player exists, so that buildPlayer can attach the same surface to a freshly
     * built player.
     */
    @JvmField
    var surface: Surface? = null

    @JvmField
    var bufferingCount = 0

    @JvmField
    var lastSeekMs = 0L

    @Volatile
    @JvmField
    var currentUrl: String? = null

    @JvmField
    var seekStartMs = 0L

    /**
     * markPreloadCompleted reports only for this URL, and only while preloadStatus is still null.
     * That allows one completion report per preload.
     */
    @JvmField
    var preloadUrl: String? = null

    /**
     * Single-entry cache from a URL to the ThumbnailSource built for it, reused by thumbnailAt
     * while the current URL stays the same.
     */
    @JvmField
    var thumbnailSourceEntry: Pair<String, ThumbnailSource>? = null

    @JvmField
    var preloadStatus: PreloadStatus? = null

    @JvmField
    var preloadCompletions = 0L

    /**
     * Zero means no sample has been taken yet. throughputBytesPerSecond returns null for that
     * first call.
     */
    @Volatile
    @JvmField
    var lastThroughputSampleMs = 0L

    @JvmField
    var preloadReported = false

    /**
     * Set by buildPlayer and cleared by releasePlayer. rebuildCurrentItems reuses it so a rebuilt
     * player keeps the same buffer budget.
     */
    @JvmField
    var bufferConfig: BufferConfig? = null

    /**
     * While this is non-null, runOnMain does not post another deferred task after "initialize" or
     * "setPlaylist".
     */
    @JvmField
    var deferredInitTask: MainRunnable? = null

    /**
     * Incremented on every ASS session switch and on every buildPlayer. It is published with
     * overlay visibility, so observers can tell a fresh session from an old one.
     */
    @JvmField
    var assGeneration = 0L

    @JvmField
    var queuedEvent: QueuedEvent? = null

    @Volatile
    @JvmField
    var subtitleOverlay: SubtitleOverlayView? = null

    @JvmField
    var forceHighestRefreshRate = false

    /**
     * Copies state, position, duration and buffered position from the player into playerState and
     * returns true when the player said ended but the end was not accepted. Example with
     * replacingItem true, state 4 and duration 60000: at position 30000, 30000 < 59000 means not
     * ended and the method returns true. At position 59500 the end is accepted. A duration of 0 or
     * less while replacing never counts as ended.
     */
    fun updatePlaybackState(player: MediaPlayerCore): Boolean {
        val state = player.getPlaybackState()
        val duration = resolveDuration(player)
        val ended: Boolean
        if (!playbackFinished) {
            val endedState = state == 4
            val replacing = replacingItem
            val position = player.getCurrentPosition()
            // While an item is being replaced in place, an early "ended" report is not trusted.
            ended = !(!endedState || replacing && (duration <= 0L || position < duration - 1000L))
        } else {
            ended = true
        }
        val endedUnconfirmed = state == 4 && !ended
        // Clears the replace flag as soon as the player leaves state 4 or the end is accepted. An
        // unconfirmed end keeps the flag set for the next call.
        if (state != 4 || ended) {
            replacingItem = false
        }
        // Playing means the player wants to play and is in neither state 4 nor state 1, so
        // buffering with play-when-ready set counts as playing.
        val playing = player.getPlayWhenReady() && state != 4 && state != 1
        playerState = playerState.copy(
            isInitialized = true,
            isPlaying = playing,
            isBuffering = state == 2,
            isEnded = ended,
            positionMs = player.getCurrentPosition(),
            durationMs = duration,
            bufferedPositionMs = player.getBufferedPosition()
        )
        // A true result tells the caller that the player sits in state 4 although the snapshot
        // says not ended.
        return endedUnconfirmed
    }

    /**
     * Asks the live player when there is one, and otherwise returns the position from the last
     * snapshot.
     */
    override fun currentPositionMs(): Long {
        val player = this.player
        if (player != null) {
            return player.getCurrentPosition()
        }
        return playerState.positionMs
    }

    /**
     * Rebuilds the player from scratch for the same playlist and item. It first records which
     * audio and subtitle tracks were selected, then releases the player, builds a new one with the
     * same buffer config and a fresh track selector, reloads every item at the current index and
     * stores the recorded tracks for restoration. It does nothing when the playlist is empty.
     */
    fun rebuildCurrentItems(startPositionMs: Long, autoPlay: Boolean) {
        val external = SubtitleMode.EXTERNAL
        val off = SubtitleMode.OFF
        val items = this.playlist
        if (items.isEmpty()) {
            return
        }
        val player = this.player
        // A null player gives index 0, and a stale player index is clamped into the playlist.
        // Example: 3 items and index 5 give 2.
        val index = (player?.getCurrentMediaItemIndex() ?: 0).coerceIn(0, items.size - 1)
        log(
            this, "INFO",
            "rebuild current media items=${items.size} index=$index startMs=$startPositionMs autoPlay=$autoPlay"
        )
        // Must be read before releasePlayer, which sets bufferConfig to null.
        val config = bufferConfig ?: createBufferConfig(settings)
        val helper = this.trackHelper
        val snapshot: TrackSnapshot?
        if (helper != null) {
            var audioOrdinal = 0
            var subtitleOrdinal = 0
            var subtitle: SubtitleSelection = off
            var audioTrack: Int? = null
            // Counts ordinals per track type in group order. The code treats type 1 as audio and
            // type 3 as subtitles and skips every other type. External subtitle groups do not
            // advance the subtitle ordinal, so embedded subtitle ordinals match the numbering in
            // buildTrackList.
            for (group in (helper.player as MediaPlayerCore).getCurrentTracks().groups) {
                val type = group.group.type
                if (type != 1) {
                    if (type != 3) {
                        continue
                    }
                    val id = group.getFormat(0).id ?: ""
                    val isExternal = TrackSelectionHelper.isExternalTrackId(id) || TrackSelectionHelper.isExternalTrackId(id)
                    val groupOrdinal = if (isExternal) 0 else subtitleOrdinal
                    var selectedId: Int? = null
                    for (trackIndex in 0 until group.length) {
                        if (group.trackSelected[trackIndex]) {
                            // Track ids pack the group ordinal into the upper 16 bits.
                            selectedId = groupOrdinal shl 16 or (trackIndex and 0xffff)
                            break
                        }
                    }
                    // When more than one subtitle group has a selected track, the last one in
                    // group order decides the snapshot. A subtitle left at off means nothing was
                    // selected.
                    if (selectedId != null) {
                        subtitle = if (isExternal) external else EmbeddedSubtitle(selectedId)
                    }
                    if (!isExternal) {
                        subtitleOrdinal++
                    }
                    continue
                }
                var selectedId: Int? = null
                for (trackIndex in 0 until group.length) {
                    if (group.trackSelected[trackIndex]) {
                        selectedId = audioOrdinal shl 16 or (trackIndex and 0xffff)
                        break
                    }
                }
                // Likewise, the last audio group with a selected track wins.
                if (selectedId != null) {
                    audioTrack = selectedId
                }
                audioOrdinal++
            }
            snapshot = TrackSnapshot(audioTrack, subtitle)
        } else {
            snapshot = null
        }
        // releasePlayer zeroes rebuildAttempts, so the count is saved here and written back
        // afterwards.
        val attempts = rebuildAttempts
        releasePlayer()
        rebuildAttempts = attempts
        // releasePlayer emptied the playlist and cancelled every prebuffer task, so the captured
        // list is put back before anything is loaded.
        this.playlist = items
        // Must be set before buildPlayer and loadItems. createDataSourceFactory starts a prebuffer
        // task at once only when the item URL equals currentUrl.
        this.currentUrl = items[index].url
        this.player = buildPlayer(createTrackSelector(), config)
        // The item's chosen external subtitle is handed on only when an external subtitle was
        // active before the rebuild. Otherwise no external selection is queued.
        loadItems(
            items, index, startPositionMs, autoPlay,
            if (snapshot?.subtitle == external) items[index].selectedExternalSubtitle else null, 0L
        )
        restoreAudioTrack = snapshot?.audioTrack
        val subtitle = snapshot?.subtitle
        // An embedded selection is stored as its packed id, off becomes -1, and an external
        // selection or a missing snapshot becomes null.
        restoreSubtitleTrack = if (subtitle is EmbeddedSubtitle) subtitle.trackId else if (subtitle == off) -1 else null
    }

    override fun seekTo(positionMs: Long) {
        // A seek resets the recovery counter, so an explicit seek starts error recovery over. The
        // seek stays in the current media item.
        recoveryAttempts = 0
        val player = this.player
        if (player != null) {
            player.seekTo(positionMs, player.getCurrentMediaItemIndex(), false)
        }
    }

    /**
     * Clears all per-player fields first and tears the old player down afterwards, so nothing that
     * runs during stop or release finds the old player in this engine. Emptying the playlist also
     * cancels every prebuffer task. Safe to call when no player exists.
     */
    fun releasePlayer() {
        log(this, "INFO", "releasePlayer start hasPlayer=" + (this.player != null))
        val ticker = positionTicker
        if (ticker != null) {
            mainHandler.removeCallbacks(ticker)
        }
        positionTicker = null
        val oldPlayer = this.player
        val listener = this.analyticsListener
        this.analyticsListener = null
        this.player = null
        decoderInfo = null
        trackHelper = null
        bufferConfig = null
        pendingExternalSubtitle = null
        restoreAudioTrack = null
        restoreSubtitleTrack = null
        recoveryAttempts = 0
        rebuildAttempts = 0
        firstFrameRendered = false
        playlist = emptyList()
        // playlist was emptied just above, so every prebuffer task is cancelled and removed.
        prunePrebufferTasks(playlist)
        assSession = null
        subtitlePresenter.reset()
        // Emits an overlay event only if the overlay was visible or the generation has moved since
        // the last publish.
        publishAssOverlayState(false)
        if (oldPlayer != null) {
            if (listener != null) {
                // The analytics listener is removed before stop and release, so the events those
                // calls produce are not delivered to it.
                oldPlayer.removeAnalyticsListener(listener)
            }
            oldPlayer.verifyApplicationThread()
            // The video output is detached and a 0x0 surface size reported before stop and
            // release.
            oldPlayer.setVideoOutputInternal(null)
            oldPlayer.notifySurfaceSizeChanged(0, 0)
            oldPlayer.stop()
            oldPlayer.release()
        }
        log(this, "INFO", "releasePlayer complete")
    }

    override fun isSubtitleOff(): Boolean {
        return subtitlesOff
    }

    /**
     * Decides how to apply a new external subtitle list and selection to the current item. If the
     * list and the selection are both unchanged, it only reselects through the track helper. If
     * the list changed or the selection was cleared, it rebuilds the item's media source in place.
     * If only a non-null selection changed, it updates the playlist entry and selects through the
     * helper without reloading.
     */
    fun setExternalSubtitles(subtitles: List<ExternalSubtitle>, selected: Int?) {
        val items = playlist.toMutableList()
        if (!items.isEmpty()) {
            val player = this.player
            val index = (player?.getCurrentMediaItemIndex() ?: 0).coerceIn(0, items.size - 1)
            val item = items[index]
            val sameList = item.externalSubtitles == subtitles
            if (sameList && item.selectedExternalSubtitle == selected) {
                if (selected != null) {
                    val helper = this.trackHelper
                    if (helper != null) {
                        helper.selectExternalSubtitle(selected)
                        return
                    }
                }
            } else {
                // Selecting a new subtitle from an unchanged list needs no reload. A new list, or
                // a cleared selection, needs a new media source that carries it.
                if (!sameList || selected == null) {
                    replaceItem(
                        item.copy(externalSubtitles = subtitles, selectedExternalSubtitle = selected),
                        index, "setExternalSubtitles", selected != null
                    )
                    return
                }
                items[index] = item.copy(selectedExternalSubtitle = selected)
                playlist = items
                val helper = this.trackHelper
                if (helper != null) {
                    helper.selectExternalSubtitle(selected)
                }
            }
        }
    }

    /**
     * Swaps the media source at index for one built from item while keeping the playback position
     * and play-when-ready. Returns false when there is no player, the index is out of range or a
     * player call throws. The playlist entry and currentUrl are updated before the swap is
     * attempted.
     */
    fun replaceItem(item: MediaItemSpec, index: Int, reason: String, applySelection: Boolean): Boolean {
        val player = this.player
        if (player != null) {
            val items = playlist.toMutableList()
            if (!items.isEmpty() && index >= 0 && index < items.size) {
                items[index] = item
                playlist = items
                currentUrl = item.url
                val position = player.getCurrentPosition()
                val playWhenReady = player.getPlayWhenReady()
                // The item's external subtitle is queued for selection only when the caller asked
                // for it. Otherwise any queued selection is cleared.
                pendingExternalSubtitle = if (applySelection) item.selectedExternalSubtitle else null
                log(this, "INFO", "$reason replace-in-place index=$index position=$position")
                val source = PlaylistMediaSource(
                    appContext, item, createDataSourceFactory(item), cueStore, cueHook,
                    doviManager(), createHttpConfig(), createThumbnailExtractor()
                )
                val result = runCatching {
                    // Set before the item is removed, so that a transient end report caused by the
                    // removal is ignored by updatePlaybackState.
                    replacingItem = true
                    player.removeMediaItems(index, index + 1)
                    player.addMediaSources(index, listOf(source))
                    player.seekTo(position, index, false)
                    player.setPlayWhenReady(playWhenReady)
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    // On failure the flag is cleared at once, because no replacement is in
                    // progress that could confirm it later.
                    replacingItem = false
                    log(this, "ERROR", "$reason failed: ${error.message}")
                }
                return result.isSuccess
            }
        }
        return false
    }

    /**
     * The surface reference is dropped even without a player, so a later buildPlayer does not
     * reattach it.
     */
    override fun detachSurface() {
        surface = null
        val player = this.player
        if (player != null) {
            player.verifyApplicationThread()
            player.setVideoOutputInternal(null)
            player.notifySurfaceSizeChanged(0, 0)
        }
        log(this, "INFO", "detachSurface")
    }

    /**
     * Cancels and removes every prebuffer task whose URL is not among items. Passing an empty list
     * cancels them all. Removing through the iterator of the concurrent map is allowed while
     * iterating.
     */
    fun prunePrebufferTasks(items: List<MediaItemSpec>) {
        val urls = HashSet<String>()
        for (item in items) {
            urls.add(item.url)
        }
        val iterator = prebufferTasks.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (!urls.contains(entry.key)) {
                entry.value.cancel()
                iterator.remove()
            }
        }
    }

    override fun errorMessage(): String? {
        return playerState.errorMessage
    }

    /**
     * Runs block on the main thread. When called on the main thread the block runs inline, and
     * after "initialize" or "setPlaylist" one deferred main-thread task is posted unless one is
     * already pending. From any other thread the caller suspends, and the block, operation name
     * and continuation are handed to the posted MainDispatch, so the caller stays suspended until
     * that continuation is resumed.
     */
    suspend fun runOnMain(operation: String, block: () -> Unit) {
        val onMain = Looper.myLooper() == Looper.getMainLooper()
        val handler = this.mainHandler
        if (onMain) {
            block()
            if ((operation == "initialize" || operation == "setPlaylist") && deferredInitTask == null) {
                handler.post(MainRunnable(7, this).also { deferredInitTask = it })
                return
            }
        } else {
            suspendCancellableCoroutine<Unit> { continuation ->
                handler.post(MainDispatch(2, block, operation, this, continuation, false))
            }
        }
    }

    /**
     * Changes only the speed and keeps the current pitch. Nothing happens when the parameters are
     * already equal. Otherwise the pending-ack count goes up before the message is sent to the
     * internal player, and the public playback info is updated at once, with the position first
     * estimated if the player is sleeping for offload.
     */
    override fun setSpeed(speed: Double) {
        val player = this.player
        if (player != null) {
            player.verifyApplicationThread()
            val current = player.playbackInfo.playbackParameters
            val parameters = SpeedParameters(speed.toFloat(), current.pitch)
            player.verifyApplicationThread()
            if (!player.playbackInfo.playbackParameters.equals(parameters)) {
                val info = player.playbackInfo
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val updated = (if (info.sleepingForOffload) info.copyWithEstimatedPosition(elapsedRealtime) else info)
                    .copyWithPlaybackParameters(parameters)
                player.pendingOperationAcks++
                player.internalPlayer.handler.obtainMessage(4, parameters).sendToTarget()
                player.updatePlaybackInfo(updated, 0, false, 5, -9223372036854775807L, -1, false)
            }
        }
    }

    /**
     * Keeps the items up to and including the current one and replaces everything after it with
     * tail. Example: 5 items, current index 1 and 5 timeline windows give insertAt 2; windows 2 to
     * 4 are removed and tail is added at 2. Returns false, with the playlist untouched, if the
     * removal throws or there is no player or valid current index.
     */
    fun updatePlaylistTail(tail: List<MediaItemSpec>): Boolean {
        val player = this.player
        if (player != null && !this.playlist.isEmpty()) {
            val currentIndex = player.getCurrentMediaItemIndex()
            if (currentIndex >= 0 && currentIndex < this.playlist.size) {
                val items = this.playlist
                val insertAt = currentIndex + 1
                val head = items.subList(0, insertAt)
                val combined = head + tail
                // The window count comes from the player's timeline rather than from the playlist,
                // because that is what the player actually holds after its own edits.
                val windowCount = player.getCurrentTimeline().getWindowCount()
                if (windowCount > insertAt) {
                    val removal = runCatching { player.removeMediaItems(insertAt, windowCount) }
                    val removalError = removal.exceptionOrNull()
                    if (removalError != null) {
                        log(this, "WARN", "removeMediaItems failed: " + removalError.message)
                    }
                    if (removal.isFailure) {
                        return false
                    }
                }
                // An empty tail only truncates, so no media sources are built and the pruning
                // drops prebuffer tasks for the removed URLs.
                if (tail.isEmpty()) {
                    this.playlist = combined
                    prunePrebufferTasks(combined)
                    log(this, "INFO", "updatePlaylistTail cleared tail (currentIndex=$currentIndex)")
                    return true
                }
                val sources = tail.map { item ->
                    val factory = createDataSourceFactory(item)
                    val dovi = doviManager()
                    val http = createHttpConfig()
                    val thumbnails = createThumbnailExtractor()
                    PlaylistMediaSource(appContext, item, factory, cueStore, cueHook, dovi, http, thumbnails)
                }
                val addition = runCatching { player.addMediaSources(insertAt, sources) }
                val additionError = addition.exceptionOrNull()
                if (additionError != null) {
                    // After a failed add the player holds only the head, since the tail was
                    // already removed, so the playlist is cut back to match.
                    this.playlist = head
                    log(this, "ERROR", "addMediaSources failed: " + additionError.message)
                }
                if (addition.isSuccess) {
                    this.playlist = combined
                    prunePrebufferTasks(combined)
                    log(this, "INFO", "updatePlaylistTail size=${tail.size} insertAt=$insertAt")
                    return true
                }
            }
        }
        return false
    }

    override fun hasError(): Boolean {
        return playerState.hasError
    }

    /**
     * Returns Int.MIN_VALUE when the settings flag or the field asks for the highest refresh rate,
     * and 0 otherwise. Either source is enough.
     */
    fun frameRateStrategy(): Int {
        val settings = this.settings
        if (settings != null && settings.getBoolean("forceHighestRefreshRate", false) || forceHighestRefreshRate) {
            return Int.MIN_VALUE
        }
        return 0
    }

    override fun bufferedPositionMs(): Long {
        val player = this.player
        if (player != null) {
            return player.getBufferedPosition()
        }
        return playerState.bufferedPositionMs
    }

    /**
     * Detaches only when the given view is the one the presenter currently holds, so releasing an
     * old view cannot detach a newer one.
     */
    override fun releaseSubtitleView(view: View) {
        val presenter = subtitlePresenter
        if (presenter.view !== view) {
            return
        }
        presenter.detachView()
    }

    /**
     * Clears subtitlesOff, selects through the helper if a player exists and records the choice in
     * the current playlist entry. The entry is changed without reloading the media source, so a
     * later rebuild or reload keeps the choice.
     */
    override fun selectExternalSubtitle(id: Int) {
        subtitlesOff = false
        val helper = this.trackHelper
        if (helper != null) {
            helper.selectExternalSubtitle(id)
        }
        val item = currentItem()
        if (item != null) {
            val selected = item.selectedExternalSubtitle
            if (selected == null || selected != id) {
                val player = this.player
                val index = (player?.getCurrentMediaItemIndex() ?: 0).coerceIn(0, playlist.lastIndex)
                val items = playlist.toMutableList()
                items[index] = item.copy(selectedExternalSubtitle = id)
                playlist = items
            }
        }
    }

    override fun attachSurface(surface: Surface) {
        this.surface = surface
        val player = this.player
        if (player != null) {
            player.setVideoSurface(surface)
        }
        log(this, "INFO", "attachSurface")
    }

    /**
     * Only the first id is used. An empty list selects -1, which also sets subtitlesOff.
     */
    override fun selectSubtitleTracks(trackIds: List<Int>) {
        val first = trackIds.firstOrNull()
        val index = first ?: -1
        subtitlesOff = index == -1
        val helper = this.trackHelper
        if (helper != null) {
            helper.selectTrack(index, 3, "Subtitle")
        }
    }

    override suspend fun applySubtitleSettings(settings: PlayerSettings) {
        runOnMain("applySubtitleSettings", EngineAction(this, settings, 17))
    }

    override fun isPlaying(): Boolean {
        return playerState.isPlaying
    }

    /**
     * Settings in the request are applied on the IO dispatcher before the main-thread
     * initialization runs. The "initialize" name makes runOnMain post its deferred task when
     * called on the main thread.
     */
    override suspend fun initialize(request: PlaybackRequest) {
        val requestSettings = request.settings
        if (requestSettings != null) {
            withContext(Dispatchers.IO, IoTask(this, requestSettings, null, 4))
        }
        runOnMain("initialize", EngineAction(this, request, 18))
    }

    /**
     * Recomputes the strategy from both the field and the settings flag, so with the settings flag
     * on, turning the field off leaves the strategy unchanged. A renderer message is sent only
     * when the player's strategy actually changes.
     */
    override fun setForceHighestRefreshRate(enabled: Boolean) {
        if (this.forceHighestRefreshRate != enabled) {
            this.forceHighestRefreshRate = enabled
            val player = this.player
            if (player != null) {
                val strategy = frameRateStrategy()
                player.verifyApplicationThread()
                if (player.videoChangeFrameRateStrategy != strategy) {
                    player.videoChangeFrameRateStrategy = strategy
                    player.sendRendererMessage(2, 5, strategy)
                }
            }
        }
    }

    override fun supportsSubtitleViews(): Boolean {
        return true
    }

    override suspend fun openMedia(source: LocalMediaSource) {
        val path = source.path
        val registered = ContentRegistry.lookup(path)
        val registeredUri: String? = if (registered != null) registered.uri.toString() else null
        val url = registeredUri
            ?: if (!path.startsWith("file://")) File(path).toURI().toASCIIString() else path
        initialize(PlaybackRequest(url = url, title = source.title, metadata = source.metadata))
    }

    override fun isEnded(): Boolean {
        return playerState.isEnded
    }

    override fun isBuffering(): Boolean {
        return playerState.isBuffering
    }

    override fun currentCacheKey(): String? {
        val key = this.cacheKey
        if (key != null) {
            return key.value
        }
        return null
    }

    /**
     * When a subtitle with the same id already exists, it is only selected and the request's URL,
     * title and language are ignored. Otherwise the subtitle is appended and selected, which
     * rebuilds the item through setExternalSubtitles because the list changed.
     */
    override fun addExternalSubtitle(request: ExternalSubtitleRequest) {
        val id = request.id
        val item = currentItem() ?: return
        var subtitles = item.externalSubtitles
        if (subtitles.any { it.id == id }) {
            setExternalSubtitles(subtitles, id)
            return
        }
        subtitles = subtitles + ExternalSubtitle(request.id, request.url, request.title, request.language, request.mimeType)
        setExternalSubtitles(subtitles, id)
    }

    /**
     * The old key is released only when the key changes, while retain runs for the new key on
     * every call, null included.
     */
    fun setCacheKey(key: String?) {
        val newKey = if (key != null) CacheKey(key) else null
        if (newKey != cacheKey) {
            cacheStore().release(cacheKey)
        }
        cacheKey = newKey
        cacheStore().retain(newKey)
    }

    override fun setRepeatMode(mode: Int) {}

    override fun isInitialized(): Boolean {
        return playerState.isInitialized
    }

    override fun supportsTrackSelection(): Boolean {
        return true
    }

    /**
     * Follows the ASS session of the media item that is now current, found through the
     * PlaylistMediaSource in the item's tag. Nothing happens when the session is the same
     * instance. Otherwise the generation goes up and the presenter is rebound, and republishing
     * the current visibility emits an event because the generation changed.
     */
    fun updateAssSession(player: MediaPlayerCore) {
        val tag = player.getCurrentMediaItem()?.localConfiguration?.tag
        val source = tag as? PlaylistMediaSource
        val session = source?.assSession
        if (assSession === session) {
            return
        }
        assSession = session
        if (session != null) {
            session.withHandler(EngineAction(session, player, 14))
        }
        assGeneration += 1L
        val handler: AssHandler? = session?.handler
        subtitlePresenter.bind(player, handler)
        publishAssOverlayState(playerState.assOverlayVisible)
        log(
            this, "INFO",
            "ASS session switched index=" + player.getCurrentMediaItemIndex() + " available=" + (session != null)
        )
    }

    override fun eventStream(): SharedFlow<PlayerEvent> {
        return events
    }

    override suspend fun preloadNextItem(request: PreloadRequest) {
        // Blank URLs and calls made after dispose are ignored without reaching the main thread.
        if (!disposed.get() && !request.url.isBlank()) {
            runOnMain("preloadNextItem", EngineAction(this, request, 15))
        }
    }

    override fun play() {
        val player = this.player
        if (player != null) {
            player.setPlayWhenReady(true)
        }
    }

    override fun selectAudioTracks(trackIds: List<Int>) {
        val helper = this.trackHelper
        if (helper != null) {
            val first = trackIds.firstOrNull()
            helper.selectTrack(first ?: -1, 1, "Audio")
        }
    }

    override fun currentState(): PlayerState {
        return playerState
    }

    override fun setViewportSize(size: Size) {
        log(this, "INFO", "setViewportSize ${size.width}x${size.height}")
    }

    override fun durationMs(): Long {
        // Without a player the last snapshot's duration is returned. With one, resolveDuration may
        // fall back to the item's duration hint.
        val player = this.player ?: return playerState.durationMs
        return resolveDuration(player)
    }

    /**
     * Builds and configures a new player and makes it current for the track helper, listeners,
     * surface and subtitle presenter. The buffer config is stored first so rebuildCurrentItems can
     * reuse it. Every builder setter is guarded by checkState(!built), and built is set only once
     * all suppliers are in place, so the builder cannot be changed after the player is made from
     * it.
     */
    fun buildPlayer(trackSelector: VideoTrackSelector, config: BufferConfig): MediaPlayerCore {
        bufferConfig = config
        log(
            this, "INFO",
            "buildPlayer ass=auto maxBufferMs=${config.maxBufferMs} maxBufferBytes=${config.maxBufferBytes}" +
                " playlistPreloadSharesBufferBudget=true"
        )
        val decoderInfo = DecoderInfoHolder()
        this.decoderInfo = decoderInfo
        val dovi = doviManager()
        val decoderCallback = EngineTask(this, 0)
        val context = this.appContext
        val fonts = fontConfig
        val renderersFactory = AppRenderersFactory(context, fonts, decoderInfo, dovi, decoderCallback)
        renderersFactory.extensionRendererMode = 1
        renderersFactory.allowedVideoJoiningTimeMs = 1000L
        renderersFactory.codecAdapterFactory.queueingMode = 1
        renderersFactory.enableDecoderFallback = true
        // The software-first choice is fixed when the factory is built. A later change to
        // preferSoftwareDecoder needs a new player.
        val softwareFirst = preferSoftwareDecoder
        renderersFactory.softwareFirst = softwareFirst
        renderersFactory.codecSelector =
            if (softwareFirst) AppRenderersFactory.SOFTWARE_FIRST_SELECTOR else DefaultCodecSelector.DEFAULT
        if (softwareFirst) {
            log(this, "WARN", "renderers factory built with software-first video decoder")
        }
        log(this, "INFO", "renderers factory built with per-media lazy libass (OVERLAY_OPEN_GL)")
        val renderersSupplier = FixedSupplier(3, renderersFactory)
        val mediaSourceSupplier = ContextSupplier(context, 3)
        val builder = PlayerBuilder(context, renderersSupplier, mediaSourceSupplier)
        Checks.checkState(!builder.built)
        builder.trackSelectorSupplier = FixedSupplier(2, trackSelector)
        // The target byte budget is set only for the default player key.
        val targetBytesByPlayer = HashMap<String, Int>()
        targetBytesByPlayer[PlayerKey.DEFAULT.name] = 144144000
        // The min buffer, max buffer and both of their variants all equal maxBufferMs, with 750 ms
        // to start playback, 2000 ms after a rebuffer and a 15000 ms back buffer. The asserts
        // check these against each other, so a maxBufferMs below 2000 fails here. Both
        // createBufferConfig values (300000 and 3600000) pass.
        val maxBufferMs = config.maxBufferMs
        BufferLoadControl.assertGreaterOrEqual("bufferForPlaybackMs", 750, 0, "0")
        BufferLoadControl.assertGreaterOrEqual("bufferForPlaybackAfterRebufferMs", 2000, 0, "0")
        BufferLoadControl.assertGreaterOrEqual("minBufferMs", maxBufferMs, 750, "bufferForPlaybackMs")
        BufferLoadControl.assertGreaterOrEqual("minBufferMs", maxBufferMs, 2000, "bufferForPlaybackAfterRebufferMs")
        BufferLoadControl.assertGreaterOrEqual("maxBufferMs", maxBufferMs, maxBufferMs, "minBufferMs")
        val maxBufferBytes = config.maxBufferBytes
        BufferLoadControl.assertGreaterOrEqual("backBufferDurationMs", 15000, 0, "0")
        val allocator = SegmentAllocator(1)
        val loadControl = BufferLoadControl(
            allocator, maxBufferMs, maxBufferMs, maxBufferMs, maxBufferMs, 750, 750, 2000,
            maxBufferBytes, false, 15000, targetBytesByPlayer
        )
        // The load control is wrapped together with this engine and the config, so loading
        // decisions can take engine state into account.
        val loadControlWrapper = LoadControlWrapper(this, loadControl, config)
        Checks.checkState(!builder.built)
        builder.loadControlSupplier = FixedSupplier(1, loadControlWrapper)
        val clockSource = ClockSource(2)
        Checks.checkState(!builder.built)
        builder.clockSupplier = clockSource
        builder.useLazyPreparation = true
        Checks.checkState(!builder.built)
        builder.handleAudioFocus = true
        val strategy = frameRateStrategy()
        Checks.checkState(!builder.built)
        builder.frameRateStrategy = strategy
        Checks.checkState(!builder.built)
        builder.built = true
        val player = MediaPlayerCore(builder)
        // The preload configuration is sent to the internal player only when it differs from the
        // current one.
        val preloadConfig = PreloadConfig(30000000L)
        player.verifyApplicationThread()
        val unchanged = player.preloadConfiguration.equals(preloadConfig)
        val internal = player.internalPlayer
        if (!unchanged) {
            player.preloadConfiguration = preloadConfig
            internal.handler.obtainMessage(28, preloadConfig).sendToTarget()
        }
        player.verifyApplicationThread()
        // The flag is switched on, and the internal player told through a pooled message, only if
        // it was not already set.
        if (!player.pauseAtEndOfMediaItems) {
            player.pauseAtEndOfMediaItems = true
            val handler = internal.handler
            val message = PlayerHandler.obtainPooledMessage()
            message.message = handler.handler.obtainMessage(23, 1, 0)
            message.sendToTarget()
        }
        player.addListener(PlayerStateListener(this, player))
        this.trackHelper = TrackSelectionHelper(player)
        val analytics = PlayerAnalyticsListener(this, player)
        this.analyticsListener = analytics
        player.analyticsCollector.addListener(analytics)
        player.addListener(TrackChangeListener(this))
        player.addListener(MediaLoadListener(this, player))
        // Reattaches a surface that was attached before this player existed, for example across
        // rebuildCurrentItems.
        val currentSurface = this.surface
        if (currentSurface != null) {
            player.setVideoSurface(currentSurface)
        }
        // A new player begins with no ASS handler and a new generation. The overlay is reported
        // hidden and the presenter is bound without a handler until updateAssSession supplies one.
        assGeneration += 1L
        publishAssOverlayState(false)
        val presenter = subtitlePresenter
        presenter.bind(player, null)
        val styleSettings = subtitleSettings
        // Saved subtitle styles are applied again to the new presenter binding. The font config is
        // updated, an active ASS render is refreshed under a new render generation, and any
        // pending plain cues are shown when ASS is not active.
        if (styleSettings != null) {
            val style = SubtitleStyles.fromSettings(styleSettings)
            fontConfig.update(style.fontName)
            presenter.style = style
            if (presenter.assHandler != null) {
                presenter.refresh(++presenter.renderGeneration, 0)
            }
            if (!presenter.assActive && !presenter.pendingCues.isEmpty()) {
                presenter.showCues(presenter.pendingCues)
            }
        }
        return player
    }

    /**
     * Local media is never preloaded. Every other URL may be, because preloadEnabled is always
     * true.
     */
    override fun canPreload(request: PreloadRequest): Boolean {
        return preloadEnabled && !PlayerUtils.isLocalMedia(request.url, request.sourceType)
    }

    fun createTrackSelector(): VideoTrackSelector {
        val selector = VideoTrackSelector(this.appContext)
        val parameters = selector.parameters
        val builder = SelectorParametersBuilder(parameters)
        // Lets the selector pick tracks beyond what the renderers report they support and mix MIME
        // types within an adaptive selection.
        builder.exceedRendererCapabilities = true
        builder.allowMixedMimeTypes = true
        selector.setParameters(SelectorParameters(builder))
        return selector
    }

    /**
     * Runs its body only on the first call. The cache key is released before the main-thread
     * teardown. If the teardown action stores a Job in jobRef, dispose suspends until that job
     * finishes; otherwise it returns right away.
     */
    override suspend fun dispose() {
        if (disposed.getAndSet(true)) {
            return
        }
        cacheStore().release(cacheKey)
        val jobRef = Ref.ObjectRef<Job?>()
        runOnMain("dispose", EngineAction(this, jobRef, 16))
        val job = jobRef.element ?: return
        job.join()
    }

    override fun currentItemEntries(): List<Any?> {
        val url = this.currentUrl
        val list = if (url != null) entriesByUrl[url] else null
        return list ?: emptyList()
    }

    /**
     * Reports completion once per preload. A second call for the same URL finds preloadStatus
     * already set, and a URL other than preloadUrl is ignored. The counter goes up and a
     * PreloadEvent is emitted.
     */
    fun markPreloadCompleted(url: String) {
        if (url == preloadUrl && preloadStatus == null) {
            val status = PreloadStatus.COMPLETED
            preloadStatus = status
            preloadCompletions += 1L
            log(this, "INFO", "playlist preload completed url=$url")
            emit(PreloadEvent(url = url, status = status))
        }
    }

    /**
     * A finished load of data type 1 that transferred bytes for a window other than the current
     * one counts as the preload of that item finishing. Windows outside the playlist are ignored.
     */
    fun onLoadCompleted(player: MediaPlayerCore, windowIndex: Int, loadInfo: LoadInfo, loadData: LoadData) {
        if (loadData.dataType == 1 && loadInfo.bytesLoaded > 0L && windowIndex != player.getCurrentMediaItemIndex()) {
            val item = playlist.getOrNull(windowIndex)
            if (item != null) {
                markPreloadCompleted(item.url)
            }
        }
    }

    override fun trackList(): TrackList? {
        val player = this.player
        if (player != null) {
            val helper = this.trackHelper
            if (helper != null) {
                return buildTrackList(player, helper)
            }
        }
        return null
    }

    /**
     * Reads the task's state under its lock, so the job, finished flag and completion are checked
     * together.
     */
    fun isPrebuffering(): Boolean {
        val url = this.currentUrl
        if (url != null) {
            val task = prebufferTasks[url]
            if (task != null) {
                val active = synchronized(task.lock) {
                    task.activeJob != null && !task.finished && !task.isCompleted()
                }
                if (active) {
                    return true
                }
            }
        }
        return false
    }

    override fun isPreloadEnabled(): Boolean {
        return preloadEnabled
    }

    /**
     * Index 0 is used when there is no player. An index outside the playlist returns null rather
     * than throwing.
     */
    fun currentItem(): MediaItemSpec? {
        val items = this.playlist
        if (items.isEmpty()) {
            return null
        }
        val player = this.player
        return items.getOrNull(player?.getCurrentMediaItemIndex() ?: 0)
    }

    override fun backendType(): PlayerBackend {
        return backend
    }

    /**
     * Uses the player's duration when it is set and positive, then a positive duration hint from
     * the current item, and otherwise 0. Example: an unset player duration with a hint of 90000
     * gives 90000, while a hint of 0 gives 0.
     */
    fun resolveDuration(player: MediaPlayerCore): Long {
        val duration = player.getDuration()
        if (duration != -9223372036854775807L && duration > 0L) {
            return duration
        }
        val item = currentItem()
        if (item != null) {
            val hint = item.durationHintMs
            val positiveHint: Long? = if (hint <= 0L) null else hint
            if (positiveHint != null) {
                return positiveHint
            }
        }
        return 0L
    }

    /**
     * A request is dropped when its id or its URL already belongs to an existing subtitle.
     * Requests are not checked against each other, so two new requests with the same id are both
     * added. The current selection is kept.
     */
    override fun addExternalSubtitles(requests: ArrayList<ExternalSubtitleRequest>) {
        val item = currentItem()
        if (item != null) {
            val existing = item.externalSubtitles
            val ids = existing.map { it.id }.toSet()
            val urls = existing.map { it.url }.toSet()
            val added = requests
                .filter { !ids.contains(it.id) && !urls.contains(it.url) }
                .map { ExternalSubtitle(it.id, it.url, it.title, it.language, it.mimeType) }
            if (!added.isEmpty()) {
                setExternalSubtitles(existing + added, item.selectedExternalSubtitle)
                return
            }
        }
    }

    /**
     * Classifies the error into an ErrorKind, stores it with the message in playerState and emits
     * an ErrorEvent. The checks run in order: code 3001 with a source hint, then the parse-failure
     * cause walk, then the code table. Example: code 3001 with "EBML" somewhere in the cause chain
     * and no source hint becomes UNSUPPORTED_CONTAINER; code 2000 with no such message becomes
     * SOURCE.
     */
    fun emitError(error: PlaybackException, message: String) {
        val code = error.errorCode
        val kind: ErrorKind
        if (code == 3001 && ErrorHints.matches(error, ErrorHints.sourceHints)) {
            kind = ErrorKind.SOURCE
        } else {
            // Malformed Matroska/WebM streams surface as varint or EBML parse failures.
            var malformed = false
            if (code == 2000 || code == 3001) {
                var cause: Throwable? = error
                var depth = 0
                // The walk covers at most 8 throwables, the error itself included, so a very long
                // or circular cause chain ends.
                while (cause != null && depth < 8) {
                    val causeMessage = cause.message
                    if (causeMessage != null &&
                        (causeMessage.contains("varint", true) || causeMessage.contains("EBML", true))
                    ) {
                        malformed = true
                        break
                    }
                    cause = cause.cause
                    depth++
                }
            }
            kind = if (malformed) {
                ErrorKind.UNSUPPORTED_CONTAINER
            } else {
                when (code) {
                    -102 -> ErrorKind.SOURCE
                    5001, 5004, 7000, 4001, 4002 -> ErrorKind.DECODER_INIT
                    7001, 4003 ->
                        if (ErrorHints.matches(error, ErrorHints.codecHints)) ErrorKind.UNSUPPORTED_CODEC
                        else ErrorKind.UNKNOWN
                    2000, 2003, 2004, 2005, 2008, 3002, 3004 -> ErrorKind.SOURCE
                    2001, 2002, 2006, 2007 -> ErrorKind.NETWORK
                    3001, 3003 -> ErrorKind.UNSUPPORTED_CONTAINER
                    4004 -> ErrorKind.UNSUPPORTED_CODEC
                    4005 ->
                        if (ErrorHints.matches(error, ErrorHints.containerHints)) ErrorKind.UNSUPPORTED_CONTAINER
                        else ErrorKind.UNSUPPORTED_CODEC
                    else -> ErrorKind.UNKNOWN
                }
            }
        }
        val errorCode = error.errorCode
        log(this, "ERROR", "emit error kind=$kind code=$errorCode message=$message")
        playerState = playerState.copy(hasError = true, errorMessage = message, errorKind = kind)
        // The HTTP status comes from the first InvalidResponseCodeException found in the cause
        // chain. It is null when there is none.
        val httpError = generateSequence(error.cause) { it.cause }
            .filterIsInstance<HttpDataSource.InvalidResponseCodeException>()
            .firstOrNull()
        val httpCode = if (httpError != null) httpError.responseCode else null
        emit(ErrorEvent(kind, message, error.errorCode, httpCode))
    }

    /**
     * Runs the current item's thumbnail extractor on the IO dispatcher. A ThumbnailSource is
     * passed only when the current URL has a prebuffer task, and it is built once per URL and
     * reused while the URL stays the same. Returns null when there is no player, no
     * PlaylistMediaSource tag or no extractor.
     */
    override suspend fun thumbnailAt(positionMs: Long, maxWidth: Int): Any? {
        val player = this.player
        val tag = player?.getCurrentMediaItem()?.localConfiguration?.tag
        val source = tag as? PlaylistMediaSource
        if (source != null) {
            val extractor = source.thumbnailExtractor
            if (extractor != null) {
                val url = this.currentUrl
                var thumbnailSource: ThumbnailSource? = null
                if (url != null && prebufferTasks.containsKey(url)) {
                    val cached = this.thumbnailSourceEntry
                    val match = if (cached != null && cached.first == url) cached else null
                    if (match != null) {
                        thumbnailSource = match.second
                    } else {
                        thumbnailSource = ThumbnailSource(
                            Uri.parse(url), ThumbnailCallback(this, url, 0), ThumbnailCallback(this, url, 1)
                        )
                        this.thumbnailSourceEntry = Pair(url, thumbnailSource)
                    }
                }
                return withContext(
                    Dispatchers.IO,
                    ThumbnailTask(extractor, positionMs, thumbnailSource, maxWidth, this, null)
                )
            }
        }
        return null
    }

    /**
     * Drops every event after dispose. An error event also marks the video frame as not ready
     * before it is emitted.
     */
    fun emit(event: PlayerEvent) {
        if (disposed.get()) {
            return
        }
        if (event is ErrorEvent) {
            playerState = playerState.copy(videoFrameReady = false)
        }
        eventFlow.tryEmit(event)
    }

    override fun pause() {
        val player = this.player
        if (player != null) {
            player.setPlayWhenReady(false)
        }
    }

    /**
     * Builds the track list and acts only when its hash differs from the last one. On the first
     * call that finds audio or embedded subtitles while settings exist, it applies the detail-page
     * preselections and then the language preferences, each pass skipping tracks that are already
     * selected.
     */
    fun onTracksChanged(player: MediaPlayerCore) {
        val helper = this.trackHelper
        if (helper != null) {
            val tracks = buildTrackList(player, helper)
            val hash = tracks.hashCode()
            if (hash != lastTracksHash) {
                lastTracksHash = hash
                for (line in TrackListLogging.describe(tracks)) {
                    log(this, "INFO", line)
                }
                if (!initialTracksApplied) {
                    val settings = this.settings
                    if (settings != null) {
                        val embeddedSubtitles = tracks.subtitles.filter { !it.isExternal }
                        if (!tracks.audio.isEmpty() || !embeddedSubtitles.isEmpty()) {
                            initialTracksApplied = true
                            val audioOrdinal = audioPreselectOrdinal
                            if (audioOrdinal != null && audioOrdinal >= 0) {
                                audioPreselectOrdinal = null
                                var audioTracks = tracks.audio
                                val audioKey: (AudioTrackInfo) -> String = { it.formatId }
                                // Numeric format ids give the order in which the detail page listed the tracks.
                                if (!audioTracks.isEmpty() && audioTracks.all { audioKey(it).toIntOrNull() != null }) {
                                    audioTracks = audioTracks.sortedWith(compareBy { audioKey(it).toIntOrNull() })
                                }
                                val audio = audioTracks.getOrNull(audioOrdinal)
                                if (audio != null && !audio.isSelected) {
                                    val selector = this.trackHelper
                                    if (selector != null) {
                                        selector.selectTrack(audio.index, 1, "Audio")
                                    }
                                    log(
                                        this, "INFO",
                                        "applied detail-page audio preselect ordinal=$audioOrdinal index=${audio.index}" +
                                            " fmtId=${audio.formatId} lang=${audio.language}"
                                    )
                                }
                            }
                            val subtitleOrdinal = subtitlePreselectOrdinal
                            if (subtitleOrdinal != null) {
                                subtitlePreselectOrdinal = null
                                if (subtitleOrdinal == -1) {
                                    selectSubtitleTracks(emptyList())
                                    log(this, "INFO", "applied detail-page subtitle off")
                                } else if (subtitleOrdinal >= 0) {
                                    val subtitleKey: (SubtitleTrackInfo) -> String = { it.formatId }
                                    val ordered =
                                        if (!embeddedSubtitles.isEmpty() &&
                                            embeddedSubtitles.all { subtitleKey(it).toIntOrNull() != null }
                                        ) {
                                            embeddedSubtitles.sortedWith(compareBy { subtitleKey(it).toIntOrNull() })
                                        } else {
                                            embeddedSubtitles
                                        }
                                    val subtitle = ordered.getOrNull(subtitleOrdinal)
                                    if (subtitle != null && !subtitle.isSelected) {
                                        val selector = this.trackHelper
                                        if (selector != null) {
                                            selector.selectTrack(subtitle.index, 3, "Subtitle")
                                        }
                                        log(
                                            this, "INFO",
                                            "applied detail-page subtitle preselect ordinal=$subtitleOrdinal" +
                                                " index=${subtitle.index} fmtId=${subtitle.formatId} lang=${subtitle.language}"
                                        )
                                    }
                                }
                            }
                            // This pass works on the same track snapshot as the preselection
                            // above, so it still sees the selection from before any preselect just
                            // made. It is skipped when the user picked audio explicitly.
                            if (!audioChosenByUser) {
                                val lastLanguage = lastAudioLanguage
                                val preferred = LanguagePreference.pickAudio(
                                    tracks.audio,
                                    lastLanguage ?: settings.getString("lastSelectedAudioLanguage", null),
                                    settings.getString("preferredAudioLanguage", null),
                                    settings.getBoolean("rememberAudio", true)
                                )
                                if (preferred != null) {
                                    if (!tracks.audio.any { it.isSelected && it.index == preferred }) {
                                        val selector = this.trackHelper
                                        if (selector != null) {
                                            selector.selectTrack(preferred, 1, "Audio")
                                        }
                                        log(this, "INFO", "auto-selected audio track index=$preferred by language preference")
                                    }
                                }
                            }
                            if (!subtitleChosenByUser && !subtitlesOff) {
                                val lastLanguage = lastSubtitleLanguage
                                val preferred = LanguagePreference.pickSubtitle(
                                    embeddedSubtitles,
                                    lastLanguage ?: settings.getString("lastSelectedSubtitleLanguage", null),
                                    settings.getString("preferredSubtitleLanguage", null),
                                    settings.getBoolean("rememberSubtitles", true)
                                )
                                if (preferred != null) {
                                    if (!embeddedSubtitles.any { it.isSelected && it.index == preferred }) {
                                        val selector = this.trackHelper
                                        if (selector != null) {
                                            selector.selectTrack(preferred, 3, "Subtitle")
                                        }
                                        log(this, "INFO", "auto-selected subtitle track index=$preferred by language preference")
                                    }
                                }
                            }
                        }
                    }
                }
                // Emitted only when the hash changed, whether or not any preselection ran.
                emit(TracksChangedEvent(tracks))
                return
            }
        }
    }

    /**
     * Each call builds a new config with its own request store. The HTTP/2 flag defaults to false
     * when settings are missing.
     */
    fun createHttpConfig(): HttpSourceConfig {
        val settings = this.settings
        val http2 = if (settings != null) settings.getBoolean("enableHttp2", false) else false
        val dovi = doviManager()
        val requestStore = KeyedStore(17)
        val transferCallback = EngineCallback(this, 0)
        val context = this.appContext
        val config = HttpSourceConfig()
        config.context = context
        config.http2Enabled = http2
        config.doviManager = dovi
        config.requestStore = requestStore
        config.transferCallback = transferCallback
        return config
    }

    /**
     * Returns an empty map without a player. Decoder details are included only when the holder's
     * current decoder info belongs to the format now playing, and Dolby Vision details only when
     * the manager has an action recorded for the current URL.
     */
    override fun debugInfo(): Map<String, String> {
        val empty = emptyMap<String, String>()
        return buildMap {
            val activePlayer = player
            if (activePlayer != null) {
                val mode = decoderMode
                if (mode != null) {
                    put("decoderMode", mode)
                }
                put("osdDroppedFrames", droppedFrames.toString())
                activePlayer.verifyApplicationThread()
                val videoFormat = activePlayer.videoFormat
                if (videoFormat != null) {
                    val mime = videoFormat.containerMimeType
                    val container = when (mime) {
                        "video/mp2p" -> "MPEG-PS"
                        "video/mp2t" -> "MPEG-TS"
                        "video/webm" -> "WebM"
                        "video/mp4" -> "MP4"
                        "video/x-matroska" -> "Matroska"
                        else -> if (mime == null || mime.isBlank()) null else mime
                    }
                    if (container != null) {
                        put("container", container)
                    }
                    val holder = decoderInfo
                    val decoderDetails: Map<String, String>? = if (holder != null) {
                        // Decoder info for a format other than the one now playing is left out, so
                        // stale decoder details are not shown.
                        val current = holder.current as DecoderInfo?
                        if (current == null || current.format != videoFormat) empty else current.details
                    } else {
                        null
                    }
                    putAll(decoderDetails ?: empty)
                    val dovi = doviManager()
                    val url = currentUrl
                    val doviState = if (url != null) dovi.states[url] else null
                    val doviDetails: Map<String, String>? = if (doviState != null) {
                        val action = doviState.action
                        if (action == null) {
                            empty
                        } else {
                            buildMap {
                                put("dolbyVisionAction", action.name)
                                val sourceProfile = doviState.sourceProfile
                                put(
                                    "dolbyVisionSource",
                                    if (sourceProfile != 1) (if (sourceProfile != 2) "" else "FEL") else "MEL"
                                )
                                put("dolbyVisionDualLayer", doviState.dualLayer.toString())
                                put("dolbyVisionConverted", doviState.convertedCount.get().toString())
                                put("dolbyVisionFailed", doviState.failedCount.get().toString())
                            }
                        }
                    } else {
                        null
                    }
                    putAll(doviDetails ?: empty)
                    val color = videoFormat.colorInfo
                    // A Dolby Vision sample MIME type takes priority over the transfer
                    // characteristic. Transfer values other than 6, 7 and 3 produce no dynamic
                    // range entry.
                    val dynamicRange = if (videoFormat.sampleMimeType == "video/dolby-vision") {
                        "Dolby Vision"
                    } else if (color != null && color.transfer == 6) {
                        "HDR (PQ)"
                    } else if (color != null && color.transfer == 7) {
                        "HDR (HLG)"
                    } else if (color != null && color.transfer == 3) {
                        "SDR"
                    } else {
                        null
                    }
                    if (dynamicRange != null) {
                        put("dynamicRange", dynamicRange)
                    }
                    if (color != null) {
                        val luma = color.lumaBitDepth
                        val chroma = color.chromaBitDepth
                        if (luma > 0) {
                            // Example: luma 10 and chroma 10 give "10-bit", while luma 8 and
                            // chroma 10 give "Y: 8-bit / C: 10-bit". A luma depth of 0 or less
                            // adds no entry.
                            put("bitDepth", if (chroma > 0 && chroma != luma) "Y: $luma-bit / C: $chroma-bit" else "$luma-bit")
                        }
                    }
                    val colorSpace: Int? = color?.colorSpace
                    when (colorSpace) {
                        1 -> put("colorSpace", "BT.709")
                        2 -> put("colorSpace", "BT.601")
                        6 -> put("colorSpace", "BT.2020")
                    }
                }
                activePlayer.verifyApplicationThread()
                val audioFormat = activePlayer.audioFormat
                if (audioFormat != null) {
                    val sampleRate = audioFormat.sampleRate
                    val positiveRate: Int? = if (sampleRate > 0) sampleRate else null
                    if (positiveRate != null) {
                        put("sampleRate", "$positiveRate Hz")
                    }
                }
            }
        }
    }

    fun doviManager(): DolbyVisionManager {
        return doviManagerLazy.value
    }

    override suspend fun cancelNextItemPreload() {
        runOnMain("cancelNextItemPreload", EngineTask(this, 1))
    }

    fun cacheStore(): VideoCacheStore {
        return cacheStoreLazy.value
    }

    /**
     * Creates a native ASS view only when the presenter allows views and has an ASS handler. The
     * presenter's previous view is detached before the new one is installed with a layout listener
     * and a posted runnable. If construction throws, a warning is logged and null is returned.
     */
    override fun createSubtitleView(context: Context): View? {
        val presenter = subtitlePresenter
        val enabled = presenter.viewEnabled
        if (enabled) {
            val handler = presenter.assHandler
            if (handler != null) {
                val result = runCatching {
                    val view = NativeAssView(context, handler)
                    presenter.detachView()
                    presenter.view = view
                    view.addOnLayoutChangeListener(ViewLayoutListener(1, presenter).also { presenter.layoutListener = it })
                    view.post(PresenterRunnable(16, presenter))
                    view
                }
                val error = result.exceptionOrNull()
                if (error == null) {
                    return result.getOrNull()
                }
                Log.w("NativeSubtitlePresenter", "Failed to create AssSubtitleView: " + error.message)
                return null
            }
        }
        return null
    }

    /**
     * Replaces the player's whole source list with items, starting at startIndex (clamped) and
     * startPositionMs, then prepares the player. The load generation goes up and videoFrameReady
     * is cleared, so observers can tell events of the new load from older ones. Building each
     * source calls createDataSourceFactory, which replaces any existing prebuffer task for that
     * item's URL.
     */
    fun loadItems(
        items: List<MediaItemSpec>,
        startIndex: Int,
        startPositionMs: Long,
        autoPlay: Boolean,
        externalSubtitle: Int?,
        startOffsetMs: Long,
    ) {
        val player = this.player
        if (player == null || items.isEmpty()) {
            return
        }
        playerState = playerState.copy(loadGeneration = playerState.loadGeneration + 1L, videoFrameReady = false)
        pendingExternalSubtitle = externalSubtitle
        val index = startIndex.coerceIn(0, items.size - 1)
        prunePrebufferTasks(items)
        val sources = items.map { item ->
            PlaylistMediaSource(
                appContext, item, createDataSourceFactory(item), cueStore, startOffsetMs, cueHook,
                doviManager(), createHttpConfig(), createThumbnailExtractor()
            )
        }
        // Play-when-ready is set before the sources are installed, so playback begins as soon as
        // preparation allows when autoPlay is true.
        player.setPlayWhenReady(autoPlay)
        player.verifyApplicationThread()
        player.setMediaSourcesInternal(sources, index, startPositionMs, false)
        player.prepare()
    }

    override fun externalSubtitle(id: Int): ExternalSubtitleRequest? {
        val item = currentItem()
        if (item != null) {
            val subtitle = item.externalSubtitles.firstOrNull { it.id == id }
            if (subtitle != null) {
                return ExternalSubtitleRequest(subtitle.id, subtitle.url, subtitle.title, subtitle.language, subtitle.mimeType)
            }
            return null
        }
        return null
    }

    override suspend fun playPreloadedNextItem(request: PlaybackRequest): Boolean {
        if (disposed.get()) {
            return false
        }
        // Filled in by PlayNextAction on the main thread. runOnMain returns only after the action
        // has run, either inline or after the caller resumes, so the value is read afterwards.
        val played = Ref.BooleanRef()
        runOnMain("playPreloadedNextItem", PlayNextAction(this, request, played, 7))
        return played.element
    }

    /**
     * With disk caching on (the default), the buffer holds 300000 ms and half the heap limit,
     * clamped to 32 MiB to 300 MiB; a 512 MiB heap gives 256 MiB. With it off, the buffer holds
     * 3600000 ms and the network-dependent MB setting (clamped to 32 to 512) in MiB, capped at the
     * heap limit minus 128 MiB and floored at 32 MiB. Example: Wi-Fi default 256 with a 256 MiB
     * heap gives 128 MiB.
     */
    fun createBufferConfig(settings: PlayerSettings?): BufferConfig {
        val maxMemory = Runtime.getRuntime().maxMemory()
        var cacheOnDisk = true
        if (settings != null) {
            cacheOnDisk = settings.getBoolean("exoCacheOnDisk", true)
        }
        val maxBufferMs = if (!cacheOnDisk) 3600000 else 300000
        var maxBufferBytes: Long
        if (!cacheOnDisk) {
            val entry = if (PlayerUtils.isOnCellular(appContext)) {
                Pair("exoMemoryCacheCellularMb", 128)
            } else {
                Pair("exoMemoryCacheWifiMb", 256)
            }
            val key = entry.first
            val defaultMb = entry.second
            maxBufferBytes = Math.min(
                (if (settings != null) settings.getInt(key, defaultMb) else defaultMb).coerceIn(32, 512) * 1048576L,
                maxMemory - 134217728L
            )
            if (maxBufferBytes < 33554432L) {
                maxBufferBytes = 33554432L
            }
        } else {
            maxBufferBytes = (maxMemory / 2L).coerceIn(33554432L, 314572800L)
        }
        // The byte value is at most 512 MiB, which fits in an Int.
        return BufferConfig(maxBufferMs, maxBufferBytes.toInt())
    }

    /**
     * The first call, or a call with no elapsed time, returns null and still drains the byte
     * counter. Later calls give bytes per second since the previous call. Example: 500000 bytes
     * over 250 ms gives 2000000.
     */
    override fun throughputBytesPerSecond(): Long? {
        val now = SystemClock.elapsedRealtime()
        val bytes = bytesTransferred.getAndSet(0L)
        val elapsed = now - lastThroughputSampleMs
        val firstSample = lastThroughputSampleMs == 0L
        lastThroughputSampleMs = now
        if (!firstSample && elapsed > 0L) {
            return bytes * 1000L / elapsed
        }
        return null
    }

    fun createThumbnailExtractor(): ThumbnailExtractor? {
        val settings = this.settings
        // An extractor is made only when thumbnails are enabled and their source setting is
        // exactly "local". Without settings it returns null.
        if (settings != null && settings.getBoolean("progressThumbnailsEnabled", false)) {
            val current = this.settings
            if ((if (current != null) current.getString("progressThumbnailSource", null) else null) == "local") {
                return ThumbnailExtractor()
            }
        }
        return null
    }

    override fun setScaleMode(mode: ScaleMode) {
        val player = this.player
        if (player != null) {
            player.verifyApplicationThread()
            player.videoScalingMode = 1
            player.sendRendererMessage(2, 4, 1)
        }
    }

    /**
     * Builds the data source factory for one item, with optional disk caching and prebuffering.
     * Caching needs an item cache key, an eligible URL and disk caching not turned off; with no
     * settings at all, caching stays allowed. Any earlier prebuffer task for the URL is always
     * cancelled, even when no new one is made.
     */
    fun createDataSourceFactory(item: MediaItemSpec): ItemDataSourceFactory {
        val settings = this.settings
        val http2: Boolean = if (settings != null) settings.getBoolean("enableHttp2", false) else false
        val httpFactory = HttpSources.create(appContext, item.headers, http2)
        val upstream = DataSourceWrapper(httpFactory, this, 10)
        var itemCacheKey = item.cacheKey
        var prebufferTask: PrebufferTask? = null
        val cacheSpec: CacheSpec?
        if (itemCacheKey != null) {
            val current = this.settings
            if ((if (current != null) !current.getBoolean("exoCacheOnDisk", true) else false) ||
                !VideoCacheStreams.eligibleUrl(item.url)
            ) {
                itemCacheKey = null
            }
            cacheSpec = if (itemCacheKey != null) CacheSpec(item.url, CacheKey(itemCacheKey), item.headers) else null
        } else {
            cacheSpec = null
        }
        val previous = prebufferTasks.remove(item.url)
        if (previous != null) {
            previous.cancel()
        }
        if (cacheSpec != null) {
            val store = cacheStore()
            val callback = PrebufferCallback(0, this, item, http2)
            val current = this.settings
            val entry = if (PlayerUtils.isOnCellular(appContext)) {
                Pair("exoPrebufferCellularMb", 1024)
            } else {
                Pair("exoPrebufferWifiMb", 2048)
            }
            val key = entry.first
            val defaultMb = entry.second
            // The MB setting is clamped to 128 to 20480 and multiplied by 9437184/10 bytes.
            // Example: the Wi-Fi default of 2048 gives 1932735283 bytes, and the cellular default
            // of 1024 gives 966367641.
            val budgetBytes =
                (if (current != null) current.getInt(key, defaultMb) else defaultMb).coerceIn(128, 20480) * 9437184L / 10L
            val onFinished = EngineAction(this, item, 13)
            val task = PrebufferTask(store, cacheSpec, callback, budgetBytes, onFinished)
            prebufferTask = task
            prebufferTasks[item.url] = task
            // Only the current item's task is started right away, under its lock. Tasks for other
            // items are registered without being started.
            if (item.url == currentUrl) {
                synchronized(task.lock) {
                    task.startLocked()
                }
            }
        }
        // Each factory gets its own fresh flag, so calls to this method never share that state.
        val consumed = AtomicBoolean(false)
        return ItemDataSourceFactory(cacheSpec, upstream, this, prebufferTask, consumed, item)
    }

    /**
     * Installs a new overlay on the presenter and tries to fill it straight away from cached cues.
     * The cache key is built from the first selected track of the first selected subtitle-type
     * group. Example: track id "12:eng" becomes key "url|eng", while "abc:1" stays whole because
     * its prefix is not all digits.
     */
    override fun setSubtitleOverlay(overlay: SubtitleOverlayView?) {
        var key: String? = null
        if (overlay != null) {
            val player = this.player
            if (player != null) {
                val item = currentItem()
                if (item != null) {
                    val url = item.url
                    search@ for (group in player.getCurrentTracks().groups) {
                        if (group.group.type == 3 && group.isSelected()) {
                            for (trackIndex in 0 until group.length) {
                                if (group.trackSelected[trackIndex]) {
                                    var trackId = group.getFormat(trackIndex).id
                                    if (trackId != null) {
                                        // Ids of the form "<digits>:<id>" carry a numeric prefix that is not part of the cue key.
                                        var prefix = ""
                                        val colon = trackId.indexOf(':')
                                        if (colon != -1) {
                                            prefix = trackId.substring(0, colon)
                                        }
                                        if (prefix.length > 0 && prefix.all { it.isDigit() }) {
                                            val separator = trackId.indexOf(':')
                                            if (separator != -1) {
                                                trackId = trackId.substring(separator + 1, trackId.length)
                                            }
                                        }
                                        key = "$url|$trackId"
                                        break@search
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        currentSubtitleCacheKey = key
        this.subtitleOverlay = overlay
        val presenter = subtitlePresenter
        val previous = presenter.overlay
        // The old overlay's change listener is cleared before the new one is installed, so only
        // the new overlay reports back to the presenter.
        if (previous != null) {
            previous.changeListener = null
        }
        presenter.overlay = overlay
        if (overlay != null) {
            overlay.changeListener = OverlayListener(3, presenter)
        }
        // Plain cues waiting in the presenter are shown on the new overlay unless ASS rendering is
        // active.
        if (!presenter.assActive && !presenter.pendingCues.isEmpty()) {
            presenter.showCues(presenter.pendingCues)
        }
        if (overlay != null && key != null) {
            val player = this.player
            // Cues are taken from one second before the current position onwards, never below
            // zero. Example: position 5000 ms gives 4000000 µs, and position 300 ms gives 0. Every
            // later cue list in the map is flattened into one list.
            val position = (if (player != null) player.getCurrentPosition() else 0L) - 1000L
            val positionUs = (if (position >= 0L) position else 0L) * 1000L
            val store = cueCache
            val cues: List<Any?> = synchronized(store) {
                val byTime = store.entries.get(key) as TreeMap<Long, List<Any?>>?
                byTime?.tailMap(positionUs, true)?.values?.flatten() ?: emptyList()
            }
            if (!cues.isEmpty()) {
                overlay.setCues(cues)
                return
            }
        }
    }

    /**
     * Updates the snapshot and emits an event only when the visibility or the generation differs
     * from what was last published, so repeated calls with the same values are free.
     */
    fun publishAssOverlayState(visible: Boolean) {
        if (playerState.assOverlayVisible == visible && playerState.assGeneration == assGeneration) {
            return
        }
        playerState = playerState.copy(assOverlayVisible = visible, assGeneration = assGeneration)
        emit(AssOverlayEvent(assGeneration, visible))
    }

    companion object {
        @JvmStatic
        fun buildTrackList(player: MediaPlayerCore, helper: TrackSelectionHelper): TrackList {
            val audioMaps = ArrayList<Map<String, Any?>>()
            val subtitleMaps = ArrayList<Map<String, Any?>>()
            val helperPlayer = helper.player as MediaPlayerCore
            var audioOrdinal = 0
            var subtitleOrdinal = 0
            for (group in helperPlayer.getCurrentTracks().groups) {
                val type = group.group.type
                if (type != 1) {
                    if (type != 3) {
                        continue
                    }
                    val id = group.getFormat(0).id ?: ""
                    if (!TrackSelectionHelper.isExternalTrackId(id) && !TrackSelectionHelper.isExternalTrackId(id)) {
                        subtitleMaps.addAll(TrackSelectionHelper.describeGroup(group, subtitleOrdinal, false))
                        subtitleOrdinal++
                    }
                    continue
                }
                audioMaps.addAll(TrackSelectionHelper.describeGroup(group, audioOrdinal, true))
                audioOrdinal++
            }
            val audioTracks = audioMaps.map { map ->
                AudioTrackInfo(
                    (map["index"] as? Number)?.toInt() ?: 0,
                    map["title"] as? String ?: "",
                    map["language"] as? String ?: "",
                    (map["channels"] as? Number)?.toInt() ?: 0,
                    map["codec"] as? String ?: "",
                    map["isSelected"] as? Boolean ?: false,
                    map["formatId"] as? String ?: ""
                )
            }
            val embeddedSubtitles = subtitleMaps.map { map ->
                SubtitleTrackInfo(
                    index = (map["index"] as? Number)?.toInt() ?: 0,
                    title = map["title"] as? String ?: "",
                    language = map["language"] as? String ?: "",
                    codec = map["codec"] as? String ?: "",
                    isSelected = map["isSelected"] as? Boolean ?: false,
                    isExternal = false,
                    formatId = map["formatId"] as? String ?: "",
                    sourceCodec = map["sourceCodec"] as? String ?: ""
                )
            }
            val externalMaps = ArrayList<Map<String, Any?>>()
            for (group in helperPlayer.getCurrentTracks().groups) {
                if (group.group.type == 3) {
                    val id = group.getFormat(0).id ?: ""
                    if (!TrackSelectionHelper.isExternalTrackId(id) && !TrackSelectionHelper.isExternalTrackId(id)) {
                        continue
                    }
                    for (trackIndex in 0 until group.length) {
                        val format = group.getFormat(trackIndex)
                        val selected = group.isSelected() && group.trackSelected[trackIndex]
                        var trackId = format.id ?: ""
                        val externalIndex: Int?
                        if (trackId.length == 0) {
                            externalIndex = null
                        } else {
                            if (!trackId.startsWith("ext-")) {
                                // An id that does not start with "ext-" keeps only the part after
                                // its first colon. Example: "3:ext-7" gives external index 7,
                                // "ext-2" gives 2, and "foo" gives "" and therefore null.
                                trackId = trackId.substringAfter(':', "")
                            }
                            externalIndex = if (!trackId.startsWith("ext-")) null else trackId.substring(4).toIntOrNull()
                        }
                        externalMaps.add(
                            mapOf(
                                "title" to (format.label ?: "External subtitle"),
                                "language" to (format.language ?: ""),
                                "codec" to (format.sampleMimeType ?: ""),
                                "isSelected" to selected,
                                "externalStreamIndex" to externalIndex
                            )
                        )
                    }
                }
            }
            val externalSubtitles = externalMaps.map { map ->
                SubtitleTrackInfo(
                    index = -1,
                    title = map["title"] as? String ?: "External subtitle",
                    language = map["language"] as? String ?: "",
                    codec = map["codec"] as? String ?: "",
                    isSelected = map["isSelected"] as? Boolean ?: false,
                    isExternal = true,
                    externalIndex = (map["externalStreamIndex"] as? Number)?.toInt()
                )
            }
            player.verifyApplicationThread()
            val videoFormat = player.videoFormat
            val video: VideoTrackInfo?
            if (videoFormat != null) {
                val height = videoFormat.height
                val width = videoFormat.width
                val aspectRatio: Double?
                if (width > 0 && height > 0) {
                    val pixelRatio = videoFormat.pixelRatio.toDouble()
                    val validRatio: Double? = if (pixelRatio.isFinite() && pixelRatio > 0.0) pixelRatio else null
                    // Width is scaled by the pixel ratio, which counts as 1.0 when it is not
                    // finite or not positive. Rotation is normalised to 0 to 359, so -90 becomes
                    // 270. Example: 1920x1080 gives about 1.778, and turned by 90 or 270 degrees
                    // gives 0.5625.
                    val ratio = width * (validRatio ?: 1.0) / height
                    val rotation = (videoFormat.rotationDegrees % 360 + 360) % 360
                    aspectRatio = if (rotation == 90 || rotation == 270) 1.0 / ratio else ratio
                } else {
                    aspectRatio = null
                }
                val codecs = videoFormat.codecs
                val mime = videoFormat.sampleMimeType
                // A non-blank codecs string wins. Otherwise the MIME type is mapped, and unknown
                // video types lose their "video/" prefix, e.g. "video/vp9" becomes "vp9".
                val codec = if (codecs != null && !codecs.isBlank()) {
                    codecs
                } else {
                    when (mime) {
                        "video/dolby-vision" -> "Dolby Vision"
                        "video/av01" -> "av1"
                        "video/hevc" -> "hevc"
                        "video/avc" -> "h264"
                        else -> mime?.removePrefix("video/") ?: ""
                    }
                }
                val frameRate = videoFormat.frameRate
                val bitrate = videoFormat.bitrate
                // Negative width, height and bitrate, and a non-positive frame rate, are reported
                // as 0.
                video = VideoTrackInfo(
                    codec = codec,
                    width = if (width < 0) 0 else width,
                    height = if (height < 0) 0 else height,
                    frameRate = if (frameRate > 0.0f) frameRate.toDouble() else 0.0,
                    bitrate = if (bitrate < 0) 0 else bitrate,
                    aspectRatio = aspectRatio
                )
            } else {
                video = null
            }
            return TrackList(audioTracks, embeddedSubtitles + externalSubtitles, video)
        }

        @JvmStatic
        fun decoderKind(decoderName: String): String {
            // Lower-cased with the root locale, so the prefix checks do not depend on the device
            // language. Names starting with "c2.android." or "omx.google.", or containing
            // "ffmpeg", count as software; every other name counts as hardware.
            val lower = decoderName.lowercase(Locale.ROOT)
            if (!lower.startsWith("c2.android.") && !lower.startsWith("omx.google.") && !lower.contains("ffmpeg")) {
                return "hardware"
            }
            return "software"
        }

        @JvmStatic
        fun log(engine: ExoMediaPlayer, level: String, message: String) {
            // A line is written only while the engine has a non-blank diagnostics session id.
            // Otherwise the message is discarded.
            val sessionId = engine.diagnosticsSessionId
            if (sessionId != null && !sessionId.isBlank()) {
                DebugLog.shared.write(level, "exo", message, null)
            }
        }
    }
}
