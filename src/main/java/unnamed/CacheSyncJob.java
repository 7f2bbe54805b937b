/*
 * Runs as a two-argument coroutine body that reacts only when the UI snapshot says playback
 * completed. It drains queued playback events, decides whether the item counts as finished,
 * reports both, resets the tracked range and, when auto-play is on, starts the episode after the
 * current one. All state arrives through the constructor, and create copies it into each new
 * instance. invoke builds such an instance and runs invokeSuspend straight through, with no
 * suspension point.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Every captured player object is kept as a field so create can rebuild an identical body for each
 * new continuation.
 */
public final class CacheSyncJob extends SuspendLambda implements SuspendFunction2 {

    public final MutableValue $bufferState;
    public final BasePlayerActivity $activity;
    public final ToggleState $autoPlay;
    public final PlaybackController $controller;
    public final PlaybackReporter $reporter;
    public final SessionTracker $sessionTracker;
    public final BooleanState $uiState;
    public final VideoPlayer $videoPlayer;
    public final VideoPlayer $primary;
    public final BooleanState $badgeReason;
    public final RangeTracker $rangeTracker;
    public final SkipWindowTracker $skipTracker;
    public final MutableValue $rangeStart;
    public final MutableValue $metaState;
    public final MutableValue $rangeEnd;
    public final PlayerDanmakuController $danmaku;
    public final MutableValue $titleState;
    public final TrackStateModel $trackState;
    public final MutableValue $urlState;
    public final MutableValue $volumeState;
    public final PlayerEpisodeController $episodes;
    public final PlayerLaunchPayload $payload;

    public CacheSyncJob(PlaybackReporter playbackReporter, PlayerEpisodeController playerEpisodeController, ToggleState toggleState, BooleanState booleanState, RangeTracker rangeTracker, BooleanState booleanState2, MutableValue mutableState, MutableValue mutableState2, TrackStateModel trackStateModel, PlayerLaunchPayload playerLaunchPayload, SkipWindowTracker skipWindowTracker, SessionTracker sessionTracker, MutableValue mutableState3, MutableValue mutableState4, PlaybackController playbackController, PlayerDanmakuController danmakuController, VideoPlayer videoPlayer, VideoPlayer videoPlayer2, MutableValue mutableState5, MutableValue mutableState6, MutableValue mutableState7, BasePlayerActivity basePlayerActivity, Continuation continuation) {
        // Arity 2 matches the two arguments invoke receives, although create ignores the first.
        super(2, continuation);
        this.$reporter = playbackReporter;
        this.$episodes = playerEpisodeController;
        this.$autoPlay = toggleState;
        this.$uiState = booleanState;
        this.$rangeTracker = rangeTracker;
        this.$badgeReason = booleanState2;
        this.$rangeStart = mutableState;
        this.$rangeEnd = mutableState2;
        this.$trackState = trackStateModel;
        this.$payload = playerLaunchPayload;
        this.$skipTracker = skipWindowTracker;
        this.$sessionTracker = sessionTracker;
        this.$bufferState = mutableState3;
        this.$volumeState = mutableState4;
        this.$controller = playbackController;
        this.$danmaku = danmakuController;
        this.$primary = videoPlayer;
        this.$videoPlayer = videoPlayer2;
        this.$titleState = mutableState5;
        this.$urlState = mutableState6;
        this.$metaState = mutableState7;
        this.$activity = basePlayerActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BasePlayerActivity basePlayerActivity = this.$activity;
        return new CacheSyncJob(this.$reporter, this.$episodes, this.$autoPlay, this.$uiState, this.$rangeTracker, this.$badgeReason, this.$rangeStart, this.$rangeEnd, this.$trackState, this.$payload, this.$skipTracker, this.$sessionTracker, this.$bufferState, this.$volumeState, this.$controller, this.$danmaku, this.$primary, this.$videoPlayer, this.$titleState, this.$urlState, this.$metaState, basePlayerActivity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend gets Unit as its resume value, so only a failure result could matter
        // there.
        return ((CacheSyncJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure result; otherwise the value is not used.
        ResultKt.throwOnFailure(obj);
        AtomicInteger sequence = PlaybackHelper.sequence;
        if (((PlayerUiSnapshot) this.$uiState.getValue()).completed) {
            PlaybackReporter reporter = this.$reporter;
            PlaybackController player = reporter.player;
            // drain yields the queued events together with the queue state that replaces
            // reporter.pending.
            DualHolder drained = reporter.pending.drain();
            List events = (List) drained.first;
            reporter.pending = (PendingReports) drained.second;
            // The reporter is marked not idle only when at least one event was drained; an empty
            // drain leaves idle unchanged.
            if (!events.isEmpty()) {
                reporter.idle = false;
            }
            boolean finished;
            // Finished is sticky: once true it stays true on later completions. Otherwise it is
            // computed fresh, e.g. position 5,400,000 of 6,000,000 gives 0.9 and counts, while a
            // duration of 0 or less gives false before any division.
            if (!reporter.finished) {
                long position = player.getPosition();
                long duration = player.getDuration();
                // Counts as finished once 90% of the duration has been played
                finished = duration > 0L && (double) position / duration >= 0.9;
            } else {
                finished = true;
            }
            reporter.finished = finished;
            // The report is sent even when the event list is empty.
            PlaybackReporter.report(reporter, events, finished, 2);
            // Runs on every completion, whether or not a next episode exists.
            PlaybackHelper.resetRange(this.$rangeTracker, this.$badgeReason, this.$episodes, this.$rangeStart, this.$rangeEnd);
            boolean autoPlay = this.$autoPlay.enabled;
            // Built before the next episode is known, but it is only used if play is called.
            EpisodeLoadCallback callback = new EpisodeLoadCallback(this.$trackState, this.$episodes, this.$payload, this.$skipTracker, this.$reporter, this.$sessionTracker, this.$rangeTracker, this.$bufferState, this.$volumeState, this.$controller, this.$danmaku, this.$primary, this.$videoPlayer, this.$titleState, this.$urlState, this.$metaState, this.$rangeStart, this.$rangeEnd, this.$activity, 2);
            List episodes = this.$episodes.getEpisodes();
            String currentId = this.$episodes.getCurrentId();
            Episode next = null;
            if (autoPlay) {
                int index = -1;
                // A null or empty current id leaves index at -1, so auto-play picks nothing.
                if (currentId != null && currentId.length() != 0) {
                    int i = 0;
                    // Linear search; if ids repeat, the first match wins.
                    for (Episode episode : (List<Episode>) episodes) {
                        if (episode.id.equals(currentId)) {
                            index = i;
                            break;
                        }
                        i++;
                    }
                }
                // Only a found episode that is not the last has a successor: with three episodes
                // and the current at index 1, index 2 is played; at index 2, nothing is.
                if (index >= 0 && index < episodes.size() - 1) {
                    next = (Episode) episodes.get(index + 1);
                }
            }
            if (next != null) {
                this.$episodes.play(next, callback, new ActionCallback(27));
            }
        }
        return Unit.INSTANCE;
    }
}
