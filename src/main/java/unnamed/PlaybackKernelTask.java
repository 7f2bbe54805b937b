/*
 * A task that moves playback one episode forward or back. On each invoke it refreshes ranges
 * through PlaybackHelper.updateRanges, reads the current PlayerEpisodeController from
 * kernelSource, and bundles the captured state into a PlaybackKernelPayload. It then asks the
 * controller for the next candidate (mode 0) or the previous one (any other mode) and, if there is
 * one, calls prepareAndPlay with the payload and a DefaultValueProvider.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class PlaybackKernelTask implements Task {
    /**
     * Fixed at construction and picks the direction in invoke: 0 uses the next-episode candidate,
     * any other value uses the previous one.
     */
    public final int kernelMode;

    public final StatusCheckTask context;
    public final BooleanState kernelState;
    public final PlayerEpisodeController kernelController;
    public final MutableState flagA;
    public final MutableState flagB;
    public final MutableState kernelSource;
    public final TrackStateModel stateHolder;
    public final PlayerLaunchPayload settingsHolder;
    public final SkipWindowTracker scope;
    public final PlaybackReporter dispatcher;
    public final PlaybackStateHolder repository;
    public final MutableState holderY;
    public final MutableState holderZ;
    public final PlaybackController sessionStore;
    public final PlayerDanmakuController eventSink;
    public final VideoPlayer trackerA;
    public final VideoPlayer trackerB;
    public final MutableState holderE;
    public final MutableState holderF;
    public final MutableState holderG;
    public final BasePlayerActivity callback;

    /**
     * Only stores references. kernelSource is read at invoke time, so invoke sees its value at
     * that moment, not at construction.
     */
    public PlaybackKernelTask(StatusCheckTask context, BooleanState kernelState,
                                 PlayerEpisodeController kernelController,
                                 MutableState flagA,
                                 MutableState flagB,
                                 MutableState kernelSource,
                                 TrackStateModel stateHolder,
                                 PlayerLaunchPayload settingsHolder,
                                 SkipWindowTracker scope, PlaybackReporter dispatcher,
                                 PlaybackStateHolder repository,
                                 MutableState holderY,
                                 MutableState holderZ,
                                 PlaybackController sessionStore,
                                 PlayerDanmakuController eventSink,
                                 VideoPlayer trackerA,
                                 VideoPlayer trackerB,
                                 MutableState holderE, MutableState holderF,
                                 MutableState holderG, BasePlayerActivity callback, int kernelMode) {

        this.kernelMode = kernelMode;

        this.context = context;
        this.kernelState = kernelState;
        this.kernelController = kernelController;
        this.flagA = flagA;
        this.flagB = flagB;
        this.kernelSource = kernelSource;
        this.stateHolder = stateHolder;
        this.settingsHolder = settingsHolder;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.repository = repository;
        this.holderY = holderY;
        this.holderZ = holderZ;
        this.sessionStore = sessionStore;
        this.eventSink = eventSink;
        this.trackerA = trackerA;
        this.trackerB = trackerB;
        this.holderE = holderE;
        this.holderF = holderF;
        this.holderG = holderG;
        this.callback = callback;

    }

    @Override
    public final Object invoke() {
        switch (kernelMode) {
            case 0 -> {
                // Ranges are updated before the controller is read, so the update runs even when
                // no candidate episode exists.
                PlaybackHelper.updateRanges(this.context,kernelState, kernelController, flagA, flagB);

                // The controller comes from kernelSource on each call, not from the
                // kernelController field. A value of another type throws ClassCastException, and a
                // null value throws NullPointerException at the candidate lookup.
                PlayerEpisodeController episodeController = (PlayerEpisodeController)this.kernelSource.getValue();
                // Apart from the trailing 0, this payload is the same as the one built in the
                // other branch, which passes 1.
                PlaybackKernelPayload payload = new PlaybackKernelPayload(this.stateHolder, this.kernelController, this.settingsHolder, this.scope, this.dispatcher, this.repository, this.context, this.holderY, this.holderZ, this.sessionStore, this.eventSink, this.trackerA, this.trackerB, this.holderE, this.holderF, this.holderG, this.flagA, this.flagB, this.callback, 0);
                // Built with 26 here and 27 in the other branch; it is created even when no
                // candidate is found.
                DefaultValueProvider provider = new DefaultValueProvider(26);

                Episode episode = episodeController.getNextEpisodeCandidate();
                // With no candidate nothing is played, and invoke still returns Unit.
                if (episode != null) {
                    episodeController.prepareAndPlay(episode, payload, provider);
                }
            }
            // Arrow cases do not fall through, so mode 0 never reaches this branch. Values such as
            // 1 or -1 do.
            default -> {
                PlaybackHelper.updateRanges(this.context, kernelState, kernelController, flagA, flagB);

                PlayerEpisodeController episodeController = (PlayerEpisodeController)this.kernelSource.getValue();
                PlaybackKernelPayload payload = new PlaybackKernelPayload(this.stateHolder, this.kernelController, this.settingsHolder, this.scope, this.dispatcher, this.repository, this.context, this.holderY, this.holderZ, this.sessionStore, this.eventSink, this.trackerA, this.trackerB, this.holderE, this.holderF, this.holderG, this.flagA, this.flagB, this.callback, 1);

                Episode episode = episodeController.getPrevEpisodeCandidate();
                if (episode != null) {
                    episodeController.prepareAndPlay(episode, payload, new DefaultValueProvider(27));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
