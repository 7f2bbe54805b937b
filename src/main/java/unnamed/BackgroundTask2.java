/*
 * Runs one of three deferred player actions, chosen by `type` and reading its arguments from three
 * untyped slots plus a long. Type 0 applies a prepared episode to an `MpvPlayerCore`: it swaps the
 * playback log path, logs playback metadata and resets the player's per-episode state. Type 1
 * forwards to `PlayerEpisodeController.scheduleSeriesLoad`. Any other type commits a pending seek
 * fraction from a `MutableState`. Each slot's meaning depends on `type`, so a mismatched
 * constructor call fails with a `ClassCastException` only when `invoke` runs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.os.SystemClock;

import java.util.Map;
import kotlin.Unit;

public final class BackgroundTask2 implements Task {
    public final int type;
    public final Object first;
    public final long position;
    public final Object second;
    public final Object third;

    /**
     * General constructor; `first`, `second` and `third` must match the types that the chosen
     * `type` case casts them to in `invoke`.
     */
    public BackgroundTask2(int type, long position, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.position = position;
        this.second = second;
        this.third = third;
    }

    /**
     * Always builds a type 1 task, so the slots line up with the arguments of
     * `scheduleSeriesLoad`.
     */
    public BackgroundTask2(PlayerEpisodeController controller, EpisodeRequest request, long position, LoadCallback callback) {
        this.type = 1;
        this.first = controller;
        this.second = request;
        this.position = position;
        this.third = callback;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        String nullString = null;
        long zero = 0L;
        switch (type) {
            case 0:
                {
                    MpvPlayerCore player = (MpvPlayerCore) this.first;
                    long requestId = this.position;
                    PlayerSettings settings = (PlayerSettings) this.second;
                    PreparedEpisode request = (PreparedEpisode) this.third;
                    Unit unit = Unit.INSTANCE;
                    // Skips all work once the player is disposed, or when a newer request has
                    // advanced `requestCounter` past this `requestId`, so a stale episode cannot
                    // overwrite a newer one's state.
                    if (!player.disposed.get() && requestId == player.requestCounter.get()) {
                        String playbackLogPath;
                        if (settings != null) {
                            playbackLogPath = settings.getString("playbackLogPath", null);
                        } else {
                            playbackLogPath = null;
                        }
                        String trimmedPath;
                        // A missing setting, a trimmed result of null or a path that trims to
                        // empty all become null, so "  " and "" both mean "no log path".
                        if (playbackLogPath == null || (trimmedPath = StringSearchUtil.trim(playbackLogPath).toString()) == null || trimmedPath.length() <= 0) {
                            trimmedPath = null;
                        }
                        String previousPath = player.mediaUrl;
                        player.mediaUrl = trimmedPath;
                        // When the path is cleared, the previous one is detached. When a new path
                        // is set, only the new one is attached; the previous path is not detached
                        // on this branch.
                        if (trimmedPath == null) {
                            if (previousPath != null) {
                                PlaybackLogStore.INSTANCE.detach(previousPath);
                            }
                        } else {
                            PlaybackLogStore.INSTANCE.attach(trimmedPath);
                        }
                        String currentPath = player.mediaUrl;
                        // Metadata is logged only while a non-blank log path is attached, for
                        // example after `playbackLogPath` "/x/log" has been attached above.
                        if (currentPath != null && !StringSearchUtil.isBlank(currentPath)) {
                            String url = request.url;
                            Map headers = request.headers;
                            long startPositionMs = request.startPositionMs;
                            int size = request.externalSubtitles.size();
                            Pair2[] pairs = new Pair2[3];
                            String hwdec = MpvPlayerCore.hwdecOption(settings);
                            pairs[0] = new Pair2("hwdec", hwdec);
                            String vo = MpvPlayerCore.videoOutputOption(settings);
                            pairs[1] = new Pair2("vo", vo);
                            String aspectRatio = player.requestedAspect.name();
                            pairs[2] = new Pair2("aspectRatio", aspectRatio);
                            MpvPlayerCore.emitLog(player, "INFO", PlaybackLogFormatter.formatPlaybackMeta("MPV", url, headers, startPositionMs, size, (Map) ListFactory.fromPairs(pairs)));
                        }
                        // `seekGeneration` is zeroed with the other counters and then immediately
                        // stamped with `elapsedRealtime`, so it ends up holding the time this
                        // episode was applied.
                        player.seekGeneration = 0L;
                        player.reuseCache = false;
                        player.lastTimePos = 0L;
                        player.lastCacheTime = 0L;
                        player.updatingTracks = false;
                        player.lastDuration = 0L;
                        player.lastBufferTime = 0L;
                        player.pendingFrameCount = 0;
                        player.lastPreloadTime = 0L;
                        player.lastPosition = 0L;
                        player.seekGeneration = SystemClock.elapsedRealtime();
                        // Explicit audio or subtitle selections in the request mark the automatic
                        // pick as already done.
                        player.preferAudioDone = request.hasExplicitAudioSelection;
                        player.subtitleTrackDone = request.hasExplicitSubtitleSelection;
                        String audioHint = request.audioLanguageHint;
                        // Blank language hints are stored as null, so " " and null are treated
                        // alike.
                        player.preferredAudioLanguage = audioHint == null || StringSearchUtil.isBlank(audioHint) ? null : audioHint;
                        String subtitleHint = request.subtitleLanguageHint;
                        player.lastSubtitleLanguage = subtitleHint != null && !StringSearchUtil.isBlank(subtitleHint) ? subtitleHint : nullString;
                        player.pendingAudioTrack = request.selectedEmbeddedAudioOrdinal;
                        player.pendingSubtitleTrack = request.selectedEmbeddedSubtitleOrdinal;
                    }
                    return unit;
                }
            case 1:
                ((PlayerEpisodeController) this.first).scheduleSeriesLoad((EpisodeRequest) this.second, this.position, (LoadCallback) this.third);
                return Unit.INSTANCE;
            default:
                {
                    ActionFunction2 onSeek = (ActionFunction2) this.first;
                    long duration = this.position;
                    Task onFinished = (Task) this.second;
                    MutableState pendingFraction = (MutableState) this.third;
                    Unit unit = Unit.INSTANCE;
                    // A null fraction means no seek is pending, and the task then does nothing.
                    Float value = (Float) pendingFraction.getValue();
                    if (value != null) {
                        float floatValue = value;
                        // Clamps the fraction to 0..1 and scales it by the duration; 0.25 with a
                        // duration of 200000 seeks to 50000, and 1.7 seeks to 200000. A duration
                        // of 0 or less always seeks to 0.
                        onSeek.invoke(duration > 0L ? (long) ((double) ModifierUtil.clamp(floatValue, 0.0F, 1.0F) * duration) : zero);
                        // The pending value is cleared before `onFinished` runs, so the same
                        // fraction is not applied twice.
                        pendingFraction.setValue(null);
                        onFinished.invoke();
                    }
                    return unit;
                }
        }
    }
}
