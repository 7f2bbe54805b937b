/*
 * Turns the callbacks of one ExoPlayer into updates on its owning ExoKernel and into events it
 * emits: playing, buffering, item transitions, seeks, duration, tracks, completion and errors.
 * Every handler reads and writes shared kernel fields such as playerState, lastPlaying, the retry
 * counters and the pending track restores, so the handlers depend on each other through them.
 * onMediaItemTransition resets per-item flags that later callbacks read. READY in
 * onPlaybackStateChanged applies deferred track selections. onPlayerError picks one recovery per
 * error (near-end completion, container reparse, Dolby Vision report, software rebuild, audio
 * switch or reprepare), each limited by a counter on the kernel.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.SystemClock;
import android.util.Log;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.ExoPlayer;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

/**
 * Listener bound to one kernel and one session. Callbacks that must not act for a replaced session
 * compare it with core.player first. After a software rebuild, a listener still attached to
 * the old session is ignored there.
 */
public final class CorePlayerListener implements Player.Listener {

    /**
     * Kernel whose fields every callback reads and writes; by the time a callback runs it may hold
     * a different player than session.
     */
    public final ExoKernel core;

    /**
     * Player this listener was created for; status queries and logging use it, while most recovery
     * steps in onPlayerError act on core.player instead.
     */
    public final ExoPlayer session;

    public CorePlayerListener(ExoKernel ownerInstance, ExoPlayer sessionInstance) {
        core = ownerInstance;
        session = sessionInstance;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        ExoKernel.log(core, "INFO", "isPlaying=" + isPlaying + " positionMs=" + session.getCurrentPosition());
        // updateState refreshes playerState from the session first, so the value compared below
        // comes from the kernel's own view and not from the isPlaying argument.
        core.updateState(session);
        boolean bl = core.playerState.isPlaying;
        // lastPlaying dedupes PlayingChanged: the same check runs in onPlayWhenReadyChanged and
        // onPlaybackStateChanged, so one change is emitted once, by whichever callback sees it
        // first.
        if (bl == core.lastPlaying)
            return;
        core.lastPlaying = bl;
        core.emit(new PlayingChanged(bl));
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int n) {
        // A transition reported by a player the kernel no longer holds is dropped before any
        // kernel state is touched.
        if (core.player != session) return;
        PlaybackState playerState = core.playerState;
        // playlistRevision advances only for a non-null item. isReady becomes true only when
        // state 3 is reported and the item was not already ready.
        core.playerState = PlaybackState.copy(playerState, false, false, false, false, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L,
                mediaItem == null ? playerState.playlistRevision : playerState.playlistRevision + 1L,
                (mediaItem != null && session.getPlaybackState() == 3 && !core.playerState.isReady), 32767);
        // Unless the reason is 1 and the index is unchanged, lastReportedIndex and loading are cleared.
        if (n != 1 || core.lastReportedIndex != session.getCurrentMediaItemIndex()) {
            // Example: reason 1 with lastReportedIndex 2 and current index 2 skips this block; any
            // other reason, or a changed index, clears the index and emits LoadingState(false).
            core.lastReportedIndex = -1;
            core.playerState = PlaybackState.copy(core.playerState, false, false, false, false, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 131063);
            core.emit(new LoadingState(false));
        }
        // The same updateAssSession call opens onTracksChanged, so both a new item and a new track
        // list pass this session to the kernel.
        core.updateAssSession(session);
        String string2 = null;
        // The episode id comes from the request metadata extras; a null at any step leaves it
        // null, and it is still logged and emitted as null.
        MediaItem.RequestMetadata mediaItemTag = mediaItem != null ? mediaItem.requestMetadata : null;
        BaseBundle extras = mediaItemTag != null ? mediaItemTag.extras : null;
        if (extras != null) {
            string2 = extras.getString("capy_episode_id");
        }
        int n2 = session.getCurrentMediaItemIndex();
        ExoKernel.log(core,
                "INFO",
                StringBuilders.ofTwoInts(n, n2, "mediaItemTransition reason=", " index=", " episodeId=").append(string2).toString());
        // getOrNull yields null for an index past the playlist's end, in which case currentUrl and
        // sourceRetryCount are left as they were.
        PlaylistItem mediaItemRequest = CollectionsKt.getOrNull(core.playlist, n2);
        if (mediaItemRequest != null) {
            // Parse retries restart for a new url or for transition reason 0. A repeat of the
            // same url otherwise keeps its count.
            if (!Intrinsics.areEqual(core.currentUrl, mediaItemRequest.url) || n == 0)
                core.sourceRetryCount = 0;
            core.currentUrl = mediaItemRequest.url;
        }
        // Clearing videoForced lets onTracksChanged force a video track once more for the new
        // item, and endedOverride, set by the near-end EOF path in onPlayerError, does not carry
        // over.
        core.endedOverride = false;
        core.videoForced = false;
        core.lastTrackInfoHash = 0;
        core.readyNotified = false;
        // Emitted last, after all per-item fields have been reset, so a receiver sees the kernel
        // already prepared for the new item.
        core.emit(new MediaTransition(string2, n2, n));
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        ExoKernel.log(core,
                "INFO",
                "playWhenReady=" + playWhenReady + " reason=" + reason + " positionMs=" + session.getCurrentPosition());
        // Same refresh-then-compare pattern as onIsPlayingChanged, so pausing or resuming emits
        // PlayingChanged at most once.
        core.updateState(session);
        boolean isPlaying = core.playerState.isPlaying;
        if (isPlaying != core.lastPlaying) {
            core.lastPlaying = isPlaying;
            core.emit(new PlayingChanged(isPlaying));
        }
        // Guarded by isEnded, so PlaybackCompleted is posted once even if ENDED also arrives through
        // onPlaybackStateChanged.
        if (reason == 5 && !core.playerState.isEnded) {
            // Marking isEnded before emitting makes a later onPlaybackStateChanged with state 4
            // read wasEndedBefore as true and skip a second completion. Reason 5 is the
            // end-of-item reason in Media3.
            core.playerState = PlaybackState.copy(core.playerState, false, false, false, true, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 131053);
            // Each of the three completion paths in this class calls markFinished with the
            // kernel's cacheIdentity right before emitting PlaybackCompleted.
            core.cacheTracker().markFinished(core.cacheIdentity);
            core.emit(PlaybackCompleted.INSTANCE);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        String stateString;
        // Media3 state constants: 1 IDLE, 2 BUFFERING, 3 READY, 4 ENDED; any other value is logged
        // with its number.
        if (playbackState != 1) {
            if (playbackState != 2) {
                if (playbackState != 3) {
                    if (playbackState != 4) {
                        stateString = "UNKNOWN(" + playbackState + ")";
                    } else {
                        stateString = "ENDED";
                    }
                } else {
                    stateString = "READY";
                }
            } else {
                stateString = "BUFFERING";
            }
        } else {
            stateString = "IDLE";
        }
        ExoKernel.log(
                core,
                "INFO",
                "playbackState=" +
                        stateString +
                        " positionMs=" +
                        session.getCurrentPosition() +
                        " bufferedMs=" +
                        session.getBufferedPosition()
        );

        ExoKernel kernel = core;
        // elapsedRealtime is monotonic, so stall durations are not affected by changes to the wall
        // clock.
        long now = SystemClock.elapsedRealtime();

        // Rebuffering statistics: only count buffering after the first READY
        if (playbackState == 2) {     // BUFFERING
            // A stallStartMs of 0 means no rebuffer is in progress. Buffering before the first
            // READY is initial loading and is not counted.
            if (kernel.hasBeenReady && kernel.stallStartMs == 0L) {
                kernel.stallCount++;
                kernel.stallStartMs = now;
            }
        } else if (playbackState == 3) {
            // The first READY only sets hasBeenReady; in this class stallStartMs is set only once
            // hasBeenReady is true, so there is no stall to close yet.
            if (!kernel.hasBeenReady) {
                kernel.hasBeenReady = true;
            } else {
                long since = kernel.stallStartMs;
                if (since > 0L) {
                    // For example, buffering starting at 10,000 and READY at 12,500 adds 2,500 to
                    // totalStallMs.
                    kernel.totalStallMs = now - since + kernel.totalStallMs;
                    kernel.stallStartMs = 0L;
                }
            }
        }
        // Read before updateState, which may change isEnded. PlaybackCompleted is posted only on a move
        // into the ended state.
        boolean wasEndedBefore = core.playerState.isEnded;
        // updateState returns true when it suppressed a transient ENDED. In that case the ENDED
        // state is only logged.
        boolean suppressedTransientEnded = core.updateState(session);
        // BufferingChanged goes out on every state change, true only for state 2, and is not
        // deduplicated.
        core.emit(new BufferingChanged(playbackState == 2));
        if (playbackState == 4) {
            if (suppressedTransientEnded) {
                // The duration is read only for the log line, so the suppressed ENDED can be
                // compared with where the item really ends.
                long durationMs = core.durationOf(session);
                ExoKernel.log(core,
                        "INFO",
                        StringBuilders.ofLong(session.getCurrentPosition(), "suppressed transient ENDED during current-item replacement positionMs=",
                                " durationMs=").append(durationMs).toString());
            } else if (!wasEndedBefore) {
                // wasEndedBefore is already true when the reason-5 path in onPlayWhenReadyChanged
                // or the near-end EOF path has completed this item, so the completion is not sent
                // twice.
                core.cacheTracker().markFinished(core.cacheIdentity);
                core.emit(PlaybackCompleted.INSTANCE);
            }
        }
        // updateState above can change isPlaying, so the dedupe check is made after it, as in the
        // other callbacks.
        boolean isPlaying = core.playerState.isPlaying;
        if (isPlaying != core.lastPlaying) {
            core.lastPlaying = isPlaying;
            core.emit(new PlayingChanged(isPlaying));
        }
        if (playbackState == 3) {
            // Same guards as the isReady step in onMediaItemTransition, covering READY that
            // arrives only after the transition callback has run.
            if (core.player == session &&
                    session.getCurrentMediaItem() != null &&
                    !core.playerState.isReady) {
                core.playerState = PlaybackState.copy(core.playerState, false, false, false, false, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, true, 0xFFFF);
            }
            // Resetting on READY makes the limit of three in onPlayerError count decoder failures
            // since the last successful READY, not per item.
            core.decoderRetryCount = 0;

            // Apply track selections that were deferred until the player became ready
            Number pendingExternalSubtitleValue = core.pendingExternalSubtitleId;
            if (pendingExternalSubtitleValue != null) {
                int pendingExternalSubtitle = pendingExternalSubtitleValue.intValue();
                // Each pending value is cleared before it is applied, so it is used at most once,
                // even when no trackController exists to apply it.
                core.pendingExternalSubtitleId = null;
                TrackController delegate = core.trackController;
                if (delegate != null) {
                    delegate.selectExternal(pendingExternalSubtitle);
                }
            }

            Number pendingAudioValue = core.restoreAudioTrackIndex;
            if (pendingAudioValue != null) {
                int pendingAudio = pendingAudioValue.intValue();
                core.restoreAudioTrackIndex = null;
                TrackController delegate = core.trackController;
                if (delegate != null) {
                    // Type 1 is audio among Media3 track types; the value is the packed group and
                    // track index stored by the software rebuild.
                    delegate.selectTrack(pendingAudio, 1, "Audio");
                }
            }

            Number pendingSubtitleValue = core.restoreSubtitleTrackIndex;
            if (pendingSubtitleValue != null) {
                int pendingSubtitle = pendingSubtitleValue.intValue();
                core.restoreSubtitleTrackIndex = null;
                TrackController delegate = core.trackController;
                if (delegate != null) {
                    // Type 3 is text; a rebuild stores -1 here when no subtitle was selected, and
                    // the value is passed to selectTrack unchanged.
                    delegate.selectTrack(pendingSubtitle, 3, "Subtitle");
                }
            }

            long duration = core.durationOf(session);

            // DurationChanged is sent on every READY, even when the duration has not changed.
            core.emit(new DurationChanged(duration));

            // Track info is published on each READY, after the deferred selections above have been
            // requested.
            core.publishTrackInfo(session);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // throwable is later moved down the cause chain by the Dolby Vision profile search and by
        // the video check before a rebuild, so after those loops it may no longer be error.
        Throwable throwable = error;
        ExoKernel kernel = core;

        Log.e("ExoPlayerCore", "Player error: code=" + error.errorCode + ", message=" + error.getMessage(), error);

        String humanReadableReason;
        int errorCode = error.errorCode;
        // Labels follow Media3 error codes: 2xxx are I/O, 4xxx decoding, 7001 video frame
        // processing; any other code is formatted by StringFormatter.prefixed with the "Error Code
        // " text.
        switch (errorCode) {
            case 2000: humanReadableReason = "IO Error"; break;
            case 2001: humanReadableReason = "Network Connection Failed"; break;
            case 2002: humanReadableReason = "Network Timeout"; break;
            case 2004: humanReadableReason = "Bad HTTP Status"; break;
            case 2005: humanReadableReason = "File Not Found"; break;
            case 4001: humanReadableReason = "Decoder Init Failed"; break;
            case 4003: humanReadableReason = "Decoding Failed"; break;
            case 4005: humanReadableReason = "Unsupported Format"; break;
            case 7001: humanReadableReason = "Video Frame Processing Failed"; break;
            default:
                humanReadableReason = StringFormatter.prefixed(errorCode, "Error Code ");
                break;
        }

        String messageString = error.getMessage();
        if (messageString == null) messageString = "Unknown error";

        // Describe up to 8 causes, skipping ones that repeat the top-level message
        ArrayList<String> causeChain = new ArrayList<>();
        Throwable cause = error.getCause();

        int targetDepth = 0;

        // The depth cap of 8, used by every cause-chain walk in this method, also bounds the walk
        // if a cause chain loops back on itself.
        while (cause != null && targetDepth < 8) {
            String causeMessageString = cause.getMessage();

            String causeSimpleName = cause.getClass().getSimpleName();

            // A cause with no message of its own, or one repeating the top message, contributes
            // its class name, unless that name is empty or equals the top error's class name, in
            // which case it adds nothing.
            if (
                    causeMessageString == null
                            || causeMessageString.length() == 0
                            || causeMessageString.equals(error.getMessage())
            ) {
                if (causeSimpleName.length() <= 0
                        || causeSimpleName.equals(
                                error.getClass().getSimpleName())) {
                    causeMessageString = null;
                } else {
                    causeMessageString = causeSimpleName;
                }
            }
            else if (causeSimpleName.length() > 0
                    && !StringsKt.startsWith(causeMessageString,
                    causeSimpleName, false)) {
                causeMessageString = StringFormatter.concat3(causeSimpleName, ": ", causeMessageString);
            }

            if (causeMessageString != null) {
                causeChain.add(causeMessageString);
            }

            cause = cause.getCause();
            targetDepth++;
        }

        // An empty cause list joins to an empty string, which selects the shorter detail form
        // below.
        String causeChainString = String.join(" | ", causeChain);

        String detail;

        if (causeChainString.length() > 0) {
            // Example: "IO Error: boom (EOFException | SocketException: reset)".
            detail = HashUtil.concatBuilder(humanReadableReason, ": ", messageString, " (", causeChainString)
                    .append(")").toString();
        } else {
            detail = StringFormatter.concat3(humanReadableReason,
                    ": ",
                    messageString);
        }

        String sb2 =
                "player error code=" + error.errorCode +
                        " detail=" + detail +
                        " decoderRetryCount=" + kernel.decoderRetryCount +
                        " sourceParseRetryCount=" + kernel.sourceRetryCount;

        String logTag = kernel.diagnosticsSessionId;
        // The entry goes to PlaybackLogStore only when logTag is set and is not blank.
        if (logTag != null && !StringSearchUtil.isBlank(logTag)) {
            // The full error is appended with tag "exo" and level ERROR, together with the retry
            // counters in sb2.
            PlaybackLogStore.INSTANCE.append("ERROR", "exo", sb2, error);
        }

        // An EOF close to the end of the item is treated as a normal completion
        Throwable currentExceptionInChain = throwable;
        int errorDepth = 0;

        while (currentExceptionInChain != null && errorDepth < 8) {
            if (currentExceptionInChain instanceof EOFException) {

                // The near-end check reads kernel.player, not session, so it measures whichever
                // player the kernel currently holds.
                ExoPlayer activeSession = kernel.player;

                if (activeSession != null) {

                    long durationMs = kernel.durationOf(activeSession);
                    long rawPosition = activeSession.getCurrentPosition();

                    if (rawPosition < 0) {
                        rawPosition = 0L;
                    }

                    // Example: duration 600,000 and position 598,500 lies within 2,000 ms of the
                    // end and completes; position 597,000 does not. A duration of zero or below
                    // never counts.
                    if (durationMs > 0 && rawPosition >= durationMs - 2000L) {

                        long positionAtEndMs = rawPosition;

                        // endedOverride is set before any event is sent; onMediaItemTransition
                        // clears it for the next item.
                        kernel.endedOverride = true;

                        activeSession.setPlayWhenReady(false);

                        // Read before playerState is replaced below, so BufferingChanged(false) is
                        // sent only when buffering was being shown.
                        boolean wasBuffering = kernel.playerState.isBuffering;

                        kernel.playerState = PlaybackState.copy(
                                kernel.playerState, false, false, false, true, false, null, null, positionAtEndMs, durationMs, activeSession.getBufferedPosition(), false, 0L, 0L, 0L, 0L, false, 129033);

                        // Clamped only for the log line; the position already lies at or past
                        // durationMs - 2000.
                        long remainingMs = durationMs - positionAtEndMs;

                        if (remainingMs < 0) {
                            remainingMs = 0L;
                        }

                        StringBuilder sb = StringBuilders.ofLong(positionAtEndMs, "treated near-end EOF as completed positionMs=", " durationMs=");
                        sb.append(durationMs);
                        HashUtil.appendLong(sb, " remainingMs=", remainingMs, " detail=");

                        ExoKernel.log(kernel, "WARN", sb.append(detail).toString());

                        if (wasBuffering) {
                            kernel.emit(new BufferingChanged(false));
                        }

                        // Uses the same lastPlaying dedupe as the other callbacks, so
                        // PlayingChanged(false) is not emitted when the kernel already reported
                        // not playing.
                        if (kernel.lastPlaying) {
                            kernel.lastPlaying = false;
                            kernel.emit(new PlayingChanged(false));
                        }

                        kernel.cacheTracker().markFinished(kernel.cacheIdentity);
                        kernel.emit(PlaybackCompleted.INSTANCE);

                        // Returning here keeps a completed item from also reaching kernel.emitError.
                        return;
                    }
                }
                // Only the first EOFException in the chain is checked; if it is not near the end,
                // or no player exists, the search stops and the later recovery steps run.
                break;
            }

            currentExceptionInChain = currentExceptionInChain.getCause();
            errorDepth++;
        }

        // Container parse errors are retried by re-preparing at the same position, at most twice
        int parseErrorCode = error.errorCode;
        // 2000 is unspecified I/O and 3001 a malformed container in Media3; the retry also needs a
        // cause message mentioning varint or EBML, in any case.
        if (parseErrorCode == 2000 || parseErrorCode == 3001) {
            int parseDepth = 0;
            for (Throwable parseCause = throwable; parseCause != null && parseDepth < 8; parseCause = parseCause.getCause(), parseDepth++) {
                String msg = parseCause.getMessage();
                if (msg != null && (StringSearchUtil.contains(msg, "varint", true) || StringSearchUtil.contains(msg, "EBML", true))) {
                    ExoPlayer parseSession = kernel.player;
                    if (parseSession != null) {
                        int parseRetryCount = kernel.sourceRetryCount;
                        // sourceRetryCount is per item. It resets when the media id changes or on
                        // transition reason 0, and it is kept across a software rebuild.
                        if (parseRetryCount < 2) {
                            // The count goes up before the reprepare, so a failure during it sees
                            // the new value; two reprepares are allowed, after which the error is
                            // reported.
                            kernel.sourceRetryCount = parseRetryCount + 1;
                            boolean resumePlayback = parseSession.getPlayWhenReady();
                            long positionMs = parseSession.getCurrentPosition();
                            int itemIndex = parseSession.getCurrentMediaItemIndex();
                            int attempt = kernel.sourceRetryCount;
                            long bufferedMs = parseSession.getBufferedPosition();
                            ExoKernel.log(kernel, "WARN",
                                    StringBuilders.ofTwoInts(attempt, itemIndex, "container parse error, reprepare attempt=", "/2 index=", " position=")
                                            .append(positionMs).append(" bufferedMs=").append(bufferedMs).toString());
                            // stop keeps the playlist, so seeking to the same index and position
                            // and then preparing reloads the current item from where it failed.
                            parseSession.stop();
                            parseSession.seekTo(itemIndex, positionMs);
                            parseSession.prepare();
                            if (resumePlayback) {
                                parseSession.setPlayWhenReady(true);
                                return;
                            }
                            return;
                        }
                    }
                    // Reached when no player exists or both retries are used; a matching parse
                    // message always ends the method here, even if the error code would otherwise
                    // qualify for decoder recovery.
                    ExoKernel.log(kernel, "ERROR", "container parse recovery exhausted after " + kernel.sourceRetryCount + " retries");
                    kernel.emitError(error, detail);
                    return;
                }
            }
        }

        int intValue = error.errorCode;

        // Only 4001, 4003 and 7001 go on to decoder recovery; every other code, including 2000 or
        // 3001 without a parse message, is reported with the detail built above.
        if (intValue != 4001 && intValue != 7001 && intValue != 4003) {
            kernel.emitError(error, detail);
            return;
        }

        // Decoder errors caused by an unsupported Dolby Vision stream are not retried
        Throwable current = throwable;
        int depth = 0;

        boolean bl = false;

        while (current != null && depth < 8) {
            String msg = current.getMessage();

            // The first walk only decides whether any cause mentions video/dolby-vision, in any
            // case, or matches the codec pattern.
            if (msg != null && (StringSearchUtil.contains(msg, "video/dolby-vision", true) || DolbyVisionPatterns.CODEC_PATTERN.containsMatchIn(msg))) {
                bl = true;
                break;
            }

            current = current.getCause();
            depth++;
        }

        if (bl) {
            ExoKernel.log(kernel, "ERROR", "Dolby Vision decode unsupported, skipping retry");

            String dvSuffix = null;
            depth = 0;

            // The second walk needs the matched codec text itself, so it searches only with
            // CODEC_PATTERN and keeps the first match, lowercased.
            while (throwable != null && depth < 8) {
                String msg = throwable.getMessage();
                MatchResult match1 = null;

                if (msg != null) {
                    match1 = DolbyVisionPatterns.CODEC_PATTERN.find(msg, 0);
                }

                if (match1 != null) {
                    String patternGroup = match1.getValue();
                    dvSuffix = patternGroup.toLowerCase(Locale.ROOT);
                    break;
                }

                throwable = throwable.getCause();
                depth++;
            }

            // The profile is the part after the first '.' of the codec string
            String profilePart;
            Integer dvProfile;
            // Example: a lowercased match "abc.07.x" splits on '.' into "abc", "07" and "x", and
            // toIntOrNull turns "07" into 7; no second part or a non-numeric one leaves the
            // profile out.
            if (dvSuffix != null && (profilePart = (String) CollectionsKt.getOrNull(StringSearchUtil.split(dvSuffix, new char[]{'.'}), 1)) != null) {
                dvProfile = StringsKt.toIntOrNull(profilePart);
            } else {
                dvProfile = null;
            }

            // This message replaces the generic detail, and the decoder retry counter is not
            // touched, so a Dolby Vision failure is reported without any retry.
            kernel.emitError(error, StringFormatter.concat4("Dolby Vision",
                    dvProfile != null ? " Profile " + dvProfile : "",
                    dvSuffix != null ? StringFormatter.concat3(" (", dvSuffix, ")") : "",
                    " decoding is not supported on this device \u2014 the HEVC decoder cannot handle the dual-layer (BL+EL) Dolby Vision bitstream."));
            return;
        }

        int retryCount = kernel.decoderRetryCount;
        // Counts 0, 1 and 2 each allow one more attempt; at 3 the error is reported with the
        // generic detail.
        if (retryCount >= 3) {
            kernel.emitError(error, detail);
            return;
        }
        // Incremented before choosing a recovery, so the checks below see counts 1 to 3.
        kernel.decoderRetryCount = retryCount + 1;
        ExoPlayer activeSession = kernel.player;
        if (activeSession != null) {
            boolean decisionReady = activeSession.getPlayWhenReady();
            long fallbackPositionMs = activeSession.getCurrentPosition();
            // Leaving the block with break softwareRebuild skips the rebuild and goes to the audio
            // switch; leaving only the while loop reaches the rebuild check.
            softwareRebuild:
            {
                // Only video decoder failures lead to a software-decoder rebuild
                if (error.errorCode != 7001) {
                    int videoDepth = 0;
                    while (true) {
                        if (throwable == null || videoDepth >= 8) {
                            break softwareRebuild;
                        }
                        String msg = throwable.getMessage();
                        if (msg != null && (StringSearchUtil.contains(msg, "MediaCodecVideoRenderer", false)
                                || StringSearchUtil.contains(msg, "video/", true))) {
                            break;
                        }
                        throwable = throwable.getCause();
                        videoDepth++;
                    }
                }

                // In this class preferSoftwareDecoder is only ever set, so once it is true the
                // rebuild is skipped and later video failures fall through to the audio switch and
                // reprepare.
                if (!kernel.preferSoftwareDecoder) {
                    kernel.preferSoftwareDecoder = true;
                    ExoKernel.log(kernel,
                            "WARN",
                            "rebuilding player with software-first video decoder at position=" + fallbackPositionMs);
                    TrackChoices externalChoice = TrackChoices.EXTERNAL;
                    TrackChoices noneChoice = TrackChoices.NONE;

                    // Kept in a local because kernel.playlist is reassigned from it after
                    // releasePlayer(). With an empty playlist the method returns without failing or
                    // re-preparing.
                    List<PlaylistItem> playlistSnapshot = kernel.playlist;
                    if (playlistSnapshot.isEmpty()) {
                        return;
                    }
                    ExoPlayer activeSession2 = kernel.player;

                    // Example: with 3 items a reported index of 5 becomes 2; with no player the
                    // index is 0.
                    int clampedSafeIndex = RangesKt.coerceIn(activeSession2 != null ? activeSession2.getCurrentMediaItemIndex() : 0, 0, playlistSnapshot.size() - 1);

                    ExoKernel.log(kernel, "INFO",
                            StringBuilders.ofTwoInts(playlistSnapshot.size(), clampedSafeIndex, "rebuild current media items=", " index=", " startMs=")
                                    .append(fallbackPositionMs).append(" autoPlay=").append(decisionReady).toString());

                    BufferConfig safeLoadControlConfig = kernel.bufferConfig;
                    // Without a stored buffer config a new one is created from fixed arguments, so
                    // the rebuilt player always gets one.
                    if (safeLoadControlConfig == null) {
                        safeLoadControlConfig = ExoKernel.createBufferConfig(300000, 300);
                    }

                    TrackController eventDelegate = kernel.trackController;

                    // Remember the selected audio and subtitle tracks so they can be restored after the rebuild
                    RebuildPlan rebuildPlan;
                    if (eventDelegate != null) {
                        // Selections are read from trackController's player before releasePlayer,
                        // which is why they are captured now.
                        Iterator<Tracks.Group> trackGroupIterator = (eventDelegate.player).getCurrentTracks().getGroups().listIterator(0);

                        TaskResultMapper subtitleChoice = noneChoice;
                        int audioGroupIndex = 0;
                        int textGroupIndex = 0;
                        Integer audioTrack = null;

                        while (trackGroupIterator.hasNext()) {
                            Tracks.Group trackGroup = trackGroupIterator.next();
                            int trackType = trackGroup.getMediaTrackGroup().type;
                            // Audio groups are numbered in the order they appear, counting every
                            // audio group, including groups with nothing selected.
                            if (trackType == 1) {
                                Integer selected = null;
                                for (int i = 0; i < trackGroup.length; i++) {
                                    if (trackGroup.isTrackSelected(i)) {
                                        // packed as group index in the high 16 bits, track index in the low 16 bits
                                        selected = audioGroupIndex << 16 | i & 0xffff;
                                        break;
                                    }
                                }
                                if (selected != null) {
                                    // Later audio groups overwrite earlier ones, so the last group
                                    // with a selected track is the one restored. Example: second
                                    // group, track 3 gives 1 << 16 | 3 = 65539.
                                    audioTrack = selected.intValue();
                                }
                                audioGroupIndex++;
                            } else if (trackType == 3) {
                                Format format = trackGroup.getTrackFormat(0);
                                String trackId = format.id;
                                if (trackId == null) {
                                    trackId = "";
                                }
                                // A text group counts as external unless its id is embedded and
                                // not external; external groups take group index 0 and do not
                                // advance textGroupIndex, so embedded groups are numbered among
                                // themselves.
                                boolean external = !(!TrackController.isExternalTrackId(trackId)
                                        && TrackController.isEmbeddedTrackId(trackId));
                                int groupIndex = external ? 0 : textGroupIndex;
                                Integer selected = null;
                                for (int i = 0; i < trackGroup.length; i++) {
                                    if (trackGroup.isTrackSelected(i)) {
                                        selected = groupIndex << 16 | i & 0xffff;
                                        break;
                                    }
                                }
                                if (selected != null) {
                                    // As with audio, the last text group with a selection wins; if
                                    // none is selected the choice stays NONE.
                                    subtitleChoice = external ? externalChoice : new IndexChoice(selected.intValue());
                                }
                                if (!external) {
                                    textGroupIndex++;
                                }
                            }
                        }

                        rebuildPlan = new RebuildPlan(audioTrack, subtitleChoice);
                    } else {
                        rebuildPlan = null;
                    }

                    // sourceRetryCount is restored after releasePlayer(), so the per-item parse retry
                    // limit carries across the rebuild.
                    int preservedParseRetryCount = kernel.sourceRetryCount;
                    // releasePlayer may clear sourceRetryCount and playlist, which is why both
                    // were read into locals first.
                    kernel.releasePlayer();
                    kernel.sourceRetryCount = preservedParseRetryCount;

                    kernel.playlist = playlistSnapshot;

                    PlaylistItem currentRequest = playlistSnapshot.get(clampedSafeIndex);
                    kernel.currentUrl = currentRequest.url;
                    // currentUrl is set before the build; once the new player is in kernel.player,
                    // this listener's session no longer matches it, and its guarded callbacks stop
                    // acting.
                    kernel.player = kernel.buildPlayer(kernel.buildTrackSelector(), safeLoadControlConfig);

                    // The external subtitle id of the current item is passed only when an external
                    // subtitle was selected before the rebuild; otherwise null.
                    kernel.setPlaylistInternal(playlistSnapshot, clampedSafeIndex, fallbackPositionMs, decisionReady,
                            Intrinsics.areEqual(rebuildPlan != null ? rebuildPlan.subtitleChoice : null, externalChoice)
                                    ? playlistSnapshot.get(clampedSafeIndex).selectedExternalSubtitleId : null,
                            0L);

                    // Stored after setPlaylistInternal so the READY branch of
                    // onPlaybackStateChanged applies them once the new player is ready.
                    kernel.restoreAudioTrackIndex = rebuildPlan != null ? rebuildPlan.audioTrack : null;

                    TaskResultMapper rebuildSubtitleChoice = rebuildPlan != null ? rebuildPlan.subtitleChoice : null;
                    // IndexChoice gives its packed index, NONE gives -1 so the subtitle stays off,
                    // and EXTERNAL or no plan gives null, leaving subtitles to the external id
                    // passed above.
                    kernel.restoreSubtitleTrackIndex = rebuildSubtitleChoice instanceof IndexChoice
                            ? Integer.valueOf(((IndexChoice) rebuildSubtitleChoice).index)
                            : Intrinsics.areEqual(rebuildSubtitleChoice, noneChoice) ? Integer.valueOf(-1) : null;
                    return;
                }
            }

            // Otherwise switch away from passthrough-only audio formats before re-preparing
            if (kernel.decoderRetryCount <= 2) {
                TrackController eventDelegate = kernel.trackController;

                if (eventDelegate != null) {
                    ExoPlayer sessionSelector = eventDelegate.player;

                    DefaultTrackSelector trackSelector = sessionSelector.getTrackSelector() instanceof DefaultTrackSelector ? (DefaultTrackSelector) sessionSelector.getTrackSelector() : null;
                    if (trackSelector != null) {
                        Iterator<Tracks.Group> trackGroupIterator = sessionSelector.getCurrentTracks().getGroups().listIterator(0);

                        while (trackGroupIterator.hasNext()) {
                            Tracks.Group trackGroup = trackGroupIterator.next();

                            if (trackGroup.getMediaTrackGroup().type == 1) {
                                int trackCount = trackGroup.length;

                                for (int j = 0; j < trackCount; ++j) {
                                    Format format = trackGroup.getTrackFormat(j);

                                    String mime = format.sampleMimeType;
                                    // The first audio track whose sample MIME type is outside this
                                    // list of passthrough formats is chosen; a track with a null
                                    // MIME type also passes.
                                    if (!Intrinsics.areEqual(mime, "audio/eac3")
                                            && !Intrinsics.areEqual(mime, "audio/ac4")
                                            && !Intrinsics.areEqual(mime, "audio/vnd.dts")
                                            && !Intrinsics.areEqual(mime, "audio/vnd.dts.hd")
                                            && !Intrinsics.areEqual(mime, "audio/vnd.dts.hd;profile=lbr")
                                            && !Intrinsics.areEqual(mime, "audio/vnd.dts.uhd;profile=p2")) {

                                        Log.d("TrackManager", "Switching to supported audio track " + j + ": " + mime);

                                        DefaultTrackSelector.Parameters.Builder builder = trackSelector.getParameters().buildUpon();
                                        // Clearing audio overrides first leaves the new one as the
                                        // only audio override.
                                        builder.clearOverridesOfType(1);
                                        builder.addOverride(new TrackSelectionOverride(trackGroup.getMediaTrackGroup(), j));
                                        trackSelector.setParameters(builder.build());

                                        ExoKernel.log(kernel,
                                                "WARN",
                                                "retrying after selecting supported audio track");

                                        // No stop or seek here: preparing the errored player again
                                        // starts over with the new audio override.
                                        activeSession.prepare();

                                        if (decisionReady) {
                                            activeSession.setPlayWhenReady(true);
                                            return;
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            ExoKernel.log(kernel,
                    "WARN",
                    "retrying decoder by reprepare at position=" + fallbackPositionMs);

            // Last resort on any retry count below the limit: here seekTo comes after prepare and
            // uses the item index read after stop.
            activeSession.stop();

            activeSession.prepare();

            activeSession.seekTo(activeSession.getCurrentMediaItemIndex(), fallbackPositionMs);

            if (decisionReady) {
                activeSession.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Only seek (1) and seek adjustment (2) discontinuities are reported; automatic
        // transitions are left to onMediaItemTransition.
        if (reason != 1 && reason != 2) {
            return;
        }
        ExoPlayer activeSession = core.player;
        if (activeSession != session) {
            return;
        }
        MediaItem currentItem = session.getCurrentMediaItem();
        // A new position in a different item is ignored, so position events always belong to the
        // item being played.
        if (currentItem != null && newPosition.mediaItem != null && !currentItem.equals(newPosition.mediaItem)) {
            return;
        }
        long nonNegativePositionMs = Math.max(0L, newPosition.positionMs);
        // Each accepted seek raises the token by one. Example: after two seeks the token is 2; a
        // negative position is reported as 0.
        long nextSeekToken = core.discontinuityCount + 1L;
        core.discontinuityCount = nextSeekToken;
        core.seekPositionMs = nonNegativePositionMs;
        core.emit(new PositionChanged(nextSeekToken, nonNegativePositionMs));
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        core.updateAssSession(session);
        AssRenderer holder = core.assSession;
        if (holder != null) {
            // The track list goes to the ASS renderer only when updateAssSession left the kernel
            // holding one.
            holder.execute(new SwitchCallable(holder, tracks, 19));
        }
        // Zero means not yet recorded; the time is taken from the first non-empty track list and
        // is kept afterwards.
        if (core.firstTracksAtMs == 0L && !tracks.getGroups().isEmpty()) {
            core.firstTracksAtMs = SystemClock.elapsedRealtime();
        }
        int videoGroupCount = 0;
        int audioGroupCount = 0;
        int textGroupCount = 0;
        Iterator<Tracks.Group> groupIterator = tracks.getGroups().listIterator(0);
        while (groupIterator.hasNext()) {
            Tracks.Group group = groupIterator.next();
            // Types 1 audio, 2 video and 3 text are counted for the log; any other type is
            // skipped.
            int trackType = group.getMediaTrackGroup().type;
            if (trackType != 1) {
                if (trackType != 2) {
                    if (trackType != 3)
                        continue;
                    textGroupCount++;
                    continue;
                }
                videoGroupCount++;
                continue;
            }
            audioGroupCount++;
        }
        ExoKernel.log(core,
                "INFO",
                "tracks changed ".concat(StringBuilders.ofTwoInts(videoGroupCount, audioGroupCount, "videoGroups=", " audioGroups=", " textGroups=")
                        .append(textGroupCount).toString()));
        // If video tracks exist but none is selected, force the first one once per item
        if (!core.videoForced) {
            ExoPlayer activeSession = core.player;
            if (activeSession != null) {
                // The check reads core.player's current tracks, not the tracks argument.
                Iterator<Tracks.Group> groupIterator2 = activeSession.getCurrentTracks().getGroups().listIterator(0);
                boolean hasSelectedVideo = false;
                boolean hasAnyVideo = false;
                while (groupIterator2.hasNext()) {
                    Tracks.Group group2 = groupIterator2.next();
                    if (group2.getMediaTrackGroup().type == 2) {
                        hasAnyVideo = true;
                        int trackCount = group2.length;
                        for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                            // A track counts as chosen only when its group is selected and the
                            // track itself is selected.
                            if (group2.isSelected() &&
                                    group2.isTrackSelected(trackIndex)) {
                                hasSelectedVideo = true;
                                break;
                            }
                        }
                    }
                }
                if (hasAnyVideo && !hasSelectedVideo) {
                    // Set before the override is attempted, so it is tried once per item even when
                    // no controller or DefaultTrackSelector is present.
                    core.videoForced = true;
                    TrackController eventDelegate = core.trackController;
                    if (eventDelegate != null) {
                        ExoPlayer sessionSelector = eventDelegate.player;
                        DefaultTrackSelector trackSelector = sessionSelector.getTrackSelector() instanceof DefaultTrackSelector ? (DefaultTrackSelector) sessionSelector.getTrackSelector() : null;
                        if (trackSelector != null) {
                            Iterator<Tracks.Group> iterator = sessionSelector.getCurrentTracks().getGroups().listIterator(0);
                            while (iterator.hasNext()) {
                                Tracks.Group trackGroup = iterator.next();
                                // The override targets track 0 of the first video group that has
                                // any tracks, replacing any earlier video overrides.
                                if (trackGroup.getMediaTrackGroup().type == 2 && trackGroup.length > 0) {
                                    int trackIndex = 0;
                                    Log.d("TrackManager", "Forcing video track selection: group=" + trackGroup.getMediaTrackGroup() + ", track=" + trackIndex);
                                    DefaultTrackSelector.Parameters.Builder builder = trackSelector.getParameters().buildUpon();
                                    builder.clearOverridesOfType(2);
                                    builder.addOverride(new TrackSelectionOverride(trackGroup.getMediaTrackGroup(), trackIndex));
                                    trackSelector.setParameters(builder.build());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Published after any forced selection request, though the override itself takes effect
        // only once the player reselects tracks.
        core.publishTrackInfo(session);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        AssRenderer holder = core.assSession;
        if (holder != null) {
            // The new size is handed to the ASS renderer when one exists, before it is logged.
            holder.execute(new SwitchCallable(holder, videoSize, 20));
        }

        ExoKernel kernel = core;

        ExoKernel.log(kernel, "INFO", "videoSize " + videoSize.width + "x" +
                videoSize.height + " ratio=" + videoSize.pixelWidthHeightRatio);

        ExoPlayer exoPlayer = session;

        // getVideoFormat can be null before any video format is known, in which case only the size
        // line is logged.
        Format chunkInfo = exoPlayer.getVideoFormat();

        if (chunkInfo != null) {
            String mediaMime = chunkInfo.codecs;
            if (mediaMime == null) {
                mediaMime = "?";
            }

            androidx.media3.common.ColorInfo colorInfo = chunkInfo.colorInfo;
            String hdrType = "SDR";

            // Transfer 6 is PQ, 7 is HLG; otherwise a BT.2020 color space is reported
            if (colorInfo != null) {
                int colorTransfer = colorInfo.colorTransfer;
                // Media3 constants: transfer 6 is ST 2084 (PQ), 7 is HLG, and color space 6 is
                // BT.2020; anything else logs SDR.
                if (colorTransfer != 6) {
                    if (colorTransfer == 7) {
                        hdrType = "HLG";
                    } else if (colorInfo.colorSpace == 6) {
                        hdrType = "BT2020";
                    }
                } else {
                    hdrType = "PQ";
                }
            }

            int width = chunkInfo.width;
            int height = chunkInfo.height;
            float frameRate = chunkInfo.frameRate;
            // Format.NO_VALUE (-1) or NaN both fail this test and are logged as 0.
            if (!(frameRate > 0)) {
                frameRate = 0.0f;
            }
            int bitrate = chunkInfo.bitrate;

            String log_line = "videoFormat codec=" + mediaMime + " res=" + width + "x" +
                    height + " fps=" + frameRate + " br=" + bitrate + " hdr=" + hdrType + " sar=" +
                    chunkInfo.pixelWidthHeightRatio;

            ExoKernel.log(kernel, "INFO", log_line);
        }

        // Track info is published again after every size change.
        core.publishTrackInfo(session);
    }

    /** The subtitle track a software rebuild restores: an embedded track's packed index, none, or an external one. */
    interface TaskResultMapper {
    }

    /**
     * EXTERNAL marks a selected external subtitle; NONE marks that no subtitle track was selected.
     */
    enum TrackChoices implements TaskResultMapper { EXTERNAL, NONE }

    /**
     * Holds the packed subtitle index (group << 16 | track) of a selected embedded text track.
     */
    static final class IndexChoice implements TaskResultMapper {
        final int index;

        IndexChoice(int index) {
            this.index = index;
        }
    }

    /** The audio and subtitle selections read from a player before a rebuild releases it. */
    static final class RebuildPlan {
        /**
         * Packed audio group and track index, or null when no audio track was selected.
         */
        final Integer audioTrack;
        final TaskResultMapper subtitleChoice;

        RebuildPlan(Integer audioTrack, TaskResultMapper subtitleChoice) {
            this.audioTrack = audioTrack;
            this.subtitleChoice = subtitleChoice;
        }
    }
}
