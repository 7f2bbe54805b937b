/*
 * Packages twenty-two player objects into a no-argument Task that forwards them to
 * PlaybackHelper.handlePlayerUpdate. The constructor only stores references, so the MutableState
 * and MutableDoubleState holders stay shared with whoever created them. Each invoke therefore sees
 * their values as they are at call time. invoke can run any number of times; each run makes one
 * handlePlayerUpdate call and returns whatever that call returns.
 */
package unnamed;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableState;

public final class OutroSkipReference extends n72 implements Task {

    /**
     * Like every field here, this one is never read or written by the class itself, only handed on
     * by invoke.
     */
    public final MutableState outroSkipState;
    public final KernelType kernelType;
    public final PlayerEpisodeController episodeController;
    public final PlaybackController playerCore;
    public final PlayerSettings episodeSettings;

    public final ControlsState uiStateHandle;
    public final MutableState isPlaying;
    public final MutableState isBuffering;
    public final TrackStateModel qualityController;
    public final PlayerLaunchPayload launchPayload;
    public final SkipWindowTracker skipCoordinator;
    public final PlaybackReporter progressController;
    /**
     * Typed Object, so any value, null included, is passed to the helper without a type check
     * here.
     */
    public final Object analyticsObserver;

    public final MutableState showSkipButton;
    public final MutableState outroVisible;

    public final PlayerDanmakuController danmakuController;
    public final MutableDoubleState skipStartTime;
    public final MutableDoubleState skipEndTime;
    public final MutableState hasSkipped;
    public final MutableState autoSkipEnabled;
    public final MutableState outroSkipped;
    public final BasePlayerActivity systemIntegration;

    public OutroSkipReference(MutableState outroSkipState, KernelType kernelType, PlayerEpisodeController episodeController, PlaybackController playerCore, PlayerSettings episodeSettings, ControlsState uiStateHandle, MutableState isPlaying, MutableState isBuffering, TrackStateModel qualityController, PlayerLaunchPayload launchPayload, SkipWindowTracker skipCoordinator, PlaybackReporter progressController, Object analyticsObserver, MutableState showSkipButton, MutableState outroVisible, PlayerDanmakuController danmakuController, MutableDoubleState skipStartTime, MutableDoubleState skipEndTime, MutableState hasSkipped, MutableState autoSkipEnabled, MutableState outroSkipped, BasePlayerActivity systemIntegration) {
        // Passes n72 the integer 0, Dimensions.class, a name, a JVM descriptor string and a final
        // 0. The descriptor lists twenty-two parameter types, one per constructor argument, and
        // its trailing Z denotes a boolean return.
        super(0, Dimensions.class, "handleOutroSkip", "PlayerScreen$handleOutroSkip(Landroidx/compose/runtime/MutableState;Lcom/renvorio/capyplayer/nativeplayer/core/PlayerKernelType;Lcom/renvorio/capyplayer/nativeplayer/ui/PlayerEpisodeController;Lcom/renvorio/capyplayer/nativeplayer/core/IPlayerCore;Lcom/renvorio/capyplayer/nativeplayer/ui/EpisodeSettings;Lcom/renvorio/capyplayer/nativeplayer/ui/PlayerUiStateHandle;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/renvorio/capyplayer/nativeplayer/ui/PlayerQualityController;Lcom/renvorio/capyplayer/nativeplayer/data/PlayerLaunchPayload;Lcom/renvorio/capyplayer/nativeplayer/ui/PlayerSkipCoordinator;Lcom/renvorio/capyplayer/nativeplayer/ui/PlayerProgressController;Lcom/renvorio/capyplayer/nativeplayer/ui/PlaybackAnalyticsObserver;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/renvorio/capyplayer/nativeplayer/ui/danmaku/PlayerDanmakuController;Landroidx/compose/runtime/MutableDoubleState;Landroidx/compose/runtime/MutableDoubleState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/renvorio/capyplayer/nativeplayer/system/PlayerSystemIntegration;)Z", 0);
        this.outroSkipState = outroSkipState;
        this.kernelType = kernelType;
        this.episodeController = episodeController;
        this.playerCore = playerCore;
        this.episodeSettings = episodeSettings;
        this.uiStateHandle = uiStateHandle;
        this.isPlaying = isPlaying;
        this.isBuffering = isBuffering;
        this.qualityController = qualityController;
        this.launchPayload = launchPayload;
        this.skipCoordinator = skipCoordinator;
        this.progressController = progressController;
        this.analyticsObserver = analyticsObserver;
        this.showSkipButton = showSkipButton;
        this.outroVisible = outroVisible;
        this.danmakuController = danmakuController;
        this.skipStartTime = skipStartTime;
        this.skipEndTime = skipEndTime;
        this.hasSkipped = hasSkipped;
        this.autoSkipEnabled = autoSkipEnabled;
        this.outroSkipped = outroSkipped;
        this.systemIntegration = systemIntegration;
    }

    @Override
    public final Object invoke() {

        // Argument order must match handlePlayerUpdate's parameters exactly. Eight arguments are
        // MutableState and two are MutableDoubleState, so a swap still compiles but hands the
        // wrong state to the helper.
        return PlaybackHelper.handlePlayerUpdate(
                outroSkipState,
                kernelType,
                episodeController,
                playerCore,
                episodeSettings,
                uiStateHandle,
                isPlaying,
                isBuffering,
                qualityController,
                launchPayload,
                skipCoordinator,
                progressController,
                analyticsObserver,
                showSkipButton,
                outroVisible,
                danmakuController,
                skipStartTime,
                skipEndTime,
                hasSkipped,
                autoSkipEnabled,
                outroSkipped,
                systemIntegration
        );

    }

}
