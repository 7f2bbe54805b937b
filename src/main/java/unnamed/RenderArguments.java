/*
 * Captures the arguments of one CacheIndexLookup.render call so it can run later as a two-argument
 * function of a Composer and an Integer. Each invoke replays render with the same saved values.
 * The Integer's value is never read; it is only cast. The saved change mask gets its lowest bit
 * set and passes through Objects2.updateFlags before render sees it.
 */
package unnamed;

import kotlin.Unit;

public final class RenderArguments implements SuspendFunction2 {
    public final BooleanState firstState;
    public final BooleanState secondState;
    public final PlayerLaunchPayload launchPayload;
    public final KernelType kernelType;
    public final PlaybackOptions options;
    public final Task task;
    public final ActionFunction2 action;
    public final PlayerEpisodeController episodeController;
    public final PlaybackReporter reporter;
    public final boolean flag;
    public final double factor;
    public final int changed;

    public RenderArguments(BooleanState booleanState, BooleanState booleanState2, PlayerLaunchPayload playerLaunchPayload, KernelType kernelType, PlaybackOptions playbackOptions, Task task, ActionFunction2 actionFunction2, PlayerEpisodeController playerEpisodeController, PlaybackReporter playbackReporter, boolean z, double d2, int i2) {
        this.firstState = booleanState;
        this.secondState = booleanState2;
        this.launchPayload = playerLaunchPayload;
        this.kernelType = kernelType;
        this.options = playbackOptions;
        this.task = task;
        this.action = actionFunction2;
        this.episodeController = playerEpisodeController;
        this.reporter = playbackReporter;
        this.flag = z;
        this.factor = d2;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // OR-ing with 1 sets the lowest bit of the saved mask, so a changed value of 6 reaches
        // updateFlags as 7 and 7 stays 7.
        CacheIndexLookup.render(this.firstState, this.secondState, this.launchPayload, this.kernelType, this.options, this.task, this.action, this.episodeController, this.reporter, this.flag, this.factor, composer, Objects2.updateFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
