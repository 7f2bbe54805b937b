/*
 * One-argument function run when an episode request is picked. It first clears the track state's
 * stop flag. It then reads the current playback timestamp and duration, the series and season ids,
 * and the episode index and number, and asks the episode controller to schedule a series load.
 * Every other held object is passed unchanged into a new LoadCallback given to that load. Because
 * the plain values are read at invoke time, the callback gets them as they were at the pick, even
 * if the states change before the load finishes.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class ResourceVersionPicker extends FunctionAdapter implements ActionFunction2 {
    /**
     * Only its stop flag is used, and it is set to false on each pick.
     */
    public final TrackStateModel trackState;
    /**
     * Supplies the current timestamp and is also handed on to the callback.
     */
    public final PlayerUiStateHandle uiStateHandle;
    /**
     * Read only for the current duration in milliseconds.
     */
    public final BooleanState uiSnapshotState;
    /**
     * Read at call time for the series and season ids.
     */
    public final PlaybackContext playbackContext;
    public final PlayerEpisodeController episodeSource;
    public final PlayerQualityController qualityController;
    public final SkipWindowTracker skipTracker;
    public final PlayerLaunchPayload launchPayload;
    public final PlayerProgressController progressController;
    public final CoroutineScope coroutineScope;
    public final PlaybackAnalyticsObserver analyticsObserver;
    public final StateHolder overlayState;
    public final StateHolder uiState;
    public final PlaybackController playerCore;
    public final PlayerDanmakuController danmakuController;
    public final DoubleStateHolder positionState;
    public final DoubleStateHolder durationState;
    public final StateHolder errorState;
    public final StateHolder loadingState;
    public final StateHolder systemState;
    public final PlayerSystemIntegration systemIntegration;

    public ResourceVersionPicker(TrackStateModel trackState, PlayerUiStateHandle uiStateHandle, BooleanState uiSnapshotState, PlaybackContext playbackContext, PlayerEpisodeController episodeSource, PlayerQualityController qualityController, SkipWindowTracker skipTracker, PlayerLaunchPayload launchPayload, PlayerProgressController progressController, CoroutineScope coroutineScope, PlaybackAnalyticsObserver analyticsObserver, StateHolder overlayState, StateHolder uiState,
                          PlaybackController playerCore, PlayerDanmakuController danmakuController, DoubleStateHolder positionState, DoubleStateHolder durationState, StateHolder errorState, StateHolder loadingState, StateHolder systemState, PlayerSystemIntegration systemIntegration) {
        // Arity 1 for the base adapter, since invoke takes the single picked item.
        super(1, Dimensions.class, "pickResourceVersion", "PlayerScreen$pickResourceVersion(Lcom/renvorio/capyplayer/nativeplayer/ui/PlayerOverlayStateHolder;Lcom/renvorio/capyplayer/nativeplayer/ui/PlayerUiStateHandle;Landroidx/compose/runtime/MutableState;Lcom/renvorio/capyplayer/nativeplayer/ui/PlaybackContext;Lcom/renvorio/capyplayer/nativeplayer/ui/PlayerEpisodeController;Lcom/renvorio/capyplayer/nativeplayer/ui/PlayerQualityController;Lcom/renvorio/capyplayer/nativeplayer/ui/PlayerSkipCoordinator;Lcom/renvorio/capyplayer/nativeplayer/data/PlayerLaunchPayload;Lcom/renvorio/capyplayer/nativeplayer/ui/PlayerProgressController;Lkotlinx/coroutines/CoroutineScope;Lcom/renvorio/capyplayer/nativeplayer/ui/PlaybackAnalyticsObserver;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/renvorio/capyplayer/nativeplayer/core/IPlayerCore;Lcom/renvorio/capyplayer/nativeplayer/ui/danmaku/PlayerDanmakuController;Landroidx/compose/runtime/MutableDoubleState;Landroidx/compose/runtime/MutableDoubleState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/renvorio/capyplayer/nativeplayer/system/PlayerSystemIntegration;Lcom/renvorio/capyplayer/nativeplayer/data/ResourceVersionCard;)V", 0);
        this.trackState = trackState;
        this.uiStateHandle = uiStateHandle;
        this.uiSnapshotState = uiSnapshotState;
        this.playbackContext = playbackContext;
        this.episodeSource = episodeSource;
        this.qualityController = qualityController;
        this.skipTracker = skipTracker;
        this.launchPayload = launchPayload;
        this.progressController = progressController;
        this.coroutineScope = coroutineScope;
        this.analyticsObserver = analyticsObserver;
        this.overlayState = overlayState;
        this.uiState = uiState;
        this.playerCore = playerCore;
        this.danmakuController = danmakuController;
        this.positionState = positionState;
        this.durationState = durationState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.systemState = systemState;
        this.systemIntegration = systemIntegration;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument other than an EpisodeRequest fails this cast with a ClassCastException.
        EpisodeRequest d2 = (EpisodeRequest) obj;

        // Cleared first, before any state is read or the load is scheduled.
        this.trackState.stopFlag.setValue(Boolean.FALSE);
        PlayerUiStateHandle uiStateHandle = this.uiStateHandle;
        // Read once and given both to scheduleSeriesLoad and to the callback, so both see the same
        // timestamp.
        long timestamp = ((PlaybackTimestamp) uiStateHandle.timestampState.getValue()).value;
        long durationMs = ((PlayerUiSnapshot) this.uiSnapshotState.getValue()).durationMs;
        PlaybackContext playbackContext = this.playbackContext;
        String seriesId = playbackContext.getSeriesId();
        String seasonId = playbackContext.getSeasonId();
        PlayerEpisodeController episodeSource = this.episodeSource;
        // Boxed values that may be null; they are passed on as they are.
        Integer index = episodeSource.getIndex();
        Integer episodeNumber = episodeSource.getEpisodeNumber();

        // The callback receives the captured values followed by the held controllers, scope,
        // observer and state holders, in this fixed order.
        episodeSource.scheduleSeriesLoad(d2, timestamp, new LoadCallback(timestamp, durationMs, seriesId, seasonId, index, episodeNumber, this.qualityController, episodeSource, this.skipTracker, this.launchPayload, this.progressController, this.coroutineScope, this.analyticsObserver, uiStateHandle, this.overlayState, this.uiState, this.playerCore, this.danmakuController, this.positionState, this.durationState, this.errorState, this.loadingState, this.systemState, this.systemIntegration));
        return Unit.INSTANCE;
    }
}
