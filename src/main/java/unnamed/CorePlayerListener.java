package unnamed;

import android.os.BaseBundle;
import android.os.SystemClock;
import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Listener bound to one kernel and one session. Callbacks that must not act for a replaced session
 * compare it with core.activeSession first. After a software rebuild, a listener still attached to
 * the old session is ignored there.
 */
public final class CorePlayerListener implements Player.Listener {

    public final ExoKernel core;

    public final ExoPlayer session;

    public CorePlayerListener(ExoKernel ownerInstance, ExoPlayer sessionInstance) {
        core = ownerInstance;
        session = sessionInstance;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        ExoKernel.log(core, "INFO", "isPlaying=" + isPlaying + " positionMs=" + session.l());
        core.syncState(session);
        boolean bl = core.state.isPlaying;
        // lastPlaying dedupes PlayingChanged, so an event is posted only when isPlaying actually
        // changes.
        if (bl == core.lastPlaying)
            return;
        core.lastPlaying = bl;
        core.post(new PlayingChanged(bl));
    }

    @Override
    public final void onMediaItemTransition(ak3 mediaItem, int n) {
        // Transitions from a session that is no longer active are ignored.
        if (core.activeSession != session) return;
        PlayerState playerState = core.state;
        // transitionCount advances only for a non-null item. readyForItem becomes true only when
        // state 3 is reported and the item was not already ready.
        core.state = PlayerState.copy(playerState, false, false, false, false, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L,
                mediaItem == null ? playerState.transitionCount : playerState.transitionCount + 1L,
                (mediaItem != null && session.t() == 3 && !core.state.readyForItem), 32767);
        // Unless the reason is 1 and the index is unchanged, lastIndex and loading are cleared.
        if (n != 1 || core.lastIndex != session.j()) {
            core.lastIndex = -1;
            core.state = PlayerState.copy(core.state, false, false, false, false, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 131063);
            core.post(new LoadingState(false));
        }
        core.refreshFrom(session);
        String string2 = null;
        xj3 mediaItemTag = mediaItem != null ? mediaItem.f : null;
        BaseBundle extras = mediaItemTag != null ? mediaItemTag.a : null;
        if (extras != null) {
            string2 = extras.getString("capy_episode_id");
        }
        int n2 = session.j();
        ExoKernel.log(core,
                "INFO",
                Formatter.intPair(n, n2, "mediaItemTransition reason=", " index=", " episodeId=").append(string2).toString());
        MediaItemRequest mediaItemRequest = (MediaItemRequest) cl0.M0(n2, core.playlist);
        if (mediaItemRequest != null) {
            // Parse retries restart for a new media id or for transition reason 0. A repeat of the
            // same id otherwise keeps its count.
            if (!rt2.k(core.currentMediaId, mediaItemRequest.id) || n == 0)
                core.parseRetryCount = 0;
            core.currentMediaId = mediaItemRequest.id;
            core.applyRequest(mediaItemRequest.playbackOptions);
        }
        // These per-item flags are reset, so near-end EOF handling and video forcing apply afresh
        // to the new item.
        core.eofHandled = false;
        core.videoForced = false;
        core.resetCount = 0;
        core.readyNotified = false;
        core.post(new MediaTransition(string2, n2, n));
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        ExoKernel.log(core,
                "INFO",
                "playWhenReady=" + playWhenReady + " reason=" + reason + " positionMs=" + session.l());
        core.syncState(session);
        boolean isPlaying = core.state.isPlaying;
        if (isPlaying != core.lastPlaying) {
            core.lastPlaying = isPlaying;
            core.post(new PlayingChanged(isPlaying));
        }
        // Guarded by isEnded, so PlaybackEnded is posted once even if ENDED also arrives through
        // onPlaybackStateChanged.
        if (reason == 5 && !core.state.isEnded) {
            core.state = PlayerState.copy(core.state, false, false, false, true, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 131053);
            core.sessions().detach(core.session);
            core.post(PlaybackEnded.INSTANCE);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        String stateString;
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
                        session.l() +
                        " bufferedMs=" +
                        session.e()
        );

        ExoKernel kernel = core;
        long now = SystemClock.elapsedRealtime();

        // Rebuffering statistics: only count buffering after the first READY
        if (playbackState == 2) {     // BUFFERING
            // A bufferingSince of 0 means no rebuffer is in progress. Buffering before the first
            // READY is initial loading and is not counted.
            if (kernel.hasBeenReady && kernel.bufferingSince == 0L) {
                kernel.rebufferCount++;
                kernel.bufferingSince = now;
            }
        } else if (playbackState == 3) {
            // The first READY only marks the item as ready. No rebuffer can be open yet.
            if (!kernel.hasBeenReady) {
                kernel.hasBeenReady = true;
            } else {
                long since = kernel.bufferingSince;
                if (since > 0L) {
                    // For example, buffering starting at 10,000 and READY at 12,500 adds 2,500 to
                    // bufferingTotalMs.
                    kernel.bufferingTotalMs = now - since + kernel.bufferingTotalMs;
                    kernel.bufferingSince = 0L;
                }
            }
        }
        // Read before syncState, which may change isEnded. PlaybackEnded is posted only on a move
        // into the ended state.
        boolean wasEndedBefore = core.state.isEnded;
        // syncState returns true when it suppressed a transient ENDED. In that case the ENDED
        // state is only logged.
        boolean suppressedTransientEnded = core.syncState(session);
        // Posted on every state change, true only while buffering.
        core.post(new BufferingChanged(playbackState == 2));
        if (playbackState == 4) {
            if (suppressedTransientEnded) {
                long durationMs = core.durationOf(session);
                ExoKernel.log(core,
                        "INFO",
                        Formatter.longLine(session.l(), "suppressed transient ENDED during current-item replacement positionMs=",
                                " durationMs=").append(durationMs).toString());
            } else if (!wasEndedBefore) {
                core.sessions().detach(core.session);
                core.post(PlaybackEnded.INSTANCE);
            }
        }
        boolean isPlaying = core.state.isPlaying;
        if (isPlaying != core.lastPlaying) {
            core.lastPlaying = isPlaying;
            core.post(new PlayingChanged(isPlaying));
        }
        if (playbackState == 3) {
            if (core.activeSession == session &&
                    session.i() != null &&
                    !core.state.readyForItem) {
                core.state = PlayerState.copy(core.state, false, false, false, false, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, true, 0xFFFF);
            }
            // Reaching READY clears decoder retries, so a later failure starts a new budget of 3.
            core.decoderRetryCount = 0;

            // Apply track selections that were deferred until the player became ready
            Number pendingExternalSubtitleValue = core.pendingExternalSubtitle;
            // Each pending value is cleared before the delegate call, so it is applied at most
            // once. Without a delegate it is dropped.
            if (pendingExternalSubtitleValue != null) {
                int pendingExternalSubtitle = pendingExternalSubtitleValue.intValue();
                core.pendingExternalSubtitle = null;
                PlayerEventDelegate delegate = core.eventDelegate;
                if (delegate != null) {
                    delegate.selectExternalSubtitleTrack(pendingExternalSubtitle);
                }
            }

            Number pendingAudioValue = core.pendingAudio;
            if (pendingAudioValue != null) {
                int pendingAudio = pendingAudioValue.intValue();
                core.pendingAudio = null;
                PlayerEventDelegate delegate = core.eventDelegate;
                if (delegate != null) {
                    delegate.selectTrack(pendingAudio, 1, "Audio");
                }
            }

            Number pendingSubtitleValue = core.pendingSubtitle;
            if (pendingSubtitleValue != null) {
                int pendingSubtitle = pendingSubtitleValue.intValue();
                core.pendingSubtitle = null;
                PlayerEventDelegate delegate = core.eventDelegate;
                if (delegate != null) {
                    delegate.selectTrack(pendingSubtitle, 3, "Subtitle");
                }
            }

            long duration = core.durationOf(session);

            // Posted on every READY, not only the first.
            core.post(new FirstFrame(duration));

            core.updateNumericValue(session);
        }
    }

    /**
     * Recovery runs in a fixed order, and each step either handles the error and returns or falls
     * through to the next. The steps are: a near-end EOF is treated as completion; container parse
     * errors are re-prepared up to 2 times; non-decoder codes fail; Dolby Vision decoder errors
     * fail; other decoder errors retry up to 3 times, through a one-time software rebuild, an
     * audio track switch, or a plain re-prepare.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        Throwable throwable = error;
        ExoKernel kernel = core;

        Log.e("ExoPlayerCore", "Player error: code=" + error.errorCode + ", message=" + error.getMessage(), error);

        String humanReadableReason;
        int errorCode = error.errorCode;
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

        // The cap of 8 bounds the walk even for very long or looping cause chains.
        while (cause != null && targetDepth < 8) {
            String causeMessageString = cause.getMessage();

            String causeSimpleName = cause.getClass().getSimpleName();

            // A cause with an empty message, or one equal to the top-level message, is described
            // by its class name. It is dropped when that name is empty or equals the error's own
            // class name.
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
                    && !ky5.t(causeMessageString,
                    causeSimpleName, false)) {
                // For example, an IOException with message "timeout" becomes "IOException:
                // timeout".
                causeMessageString = StringFormatter.concat3(causeSimpleName, ": ", causeMessageString);
            }

            if (causeMessageString != null) {
                causeChain.add(causeMessageString);
            }

            cause = cause.getCause();
            targetDepth++;
        }

        String causeChainString = cl0.P0(
                causeChain,
                " | ",
                null,
                null,
                null,
                62);

        String detail;

        if (causeChainString.length() > 0) {
            // For example, "Network Timeout: msg (IOException: timeout | X)". With no usable
            // causes the parenthesised part is left out.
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
                        " sourceParseRetryCount=" + kernel.parseRetryCount;

        String logTag = kernel.logTag;
        // The entry goes to PlaybackLogStore only when logTag is set and passes cy5.G.
        if (logTag != null && !cy5.G(logTag)) {
            PlaybackLogStore.INSTANCE.append2("ERROR", "exo", sb2, error);
        }

        // An EOF close to the end of the item is treated as a normal completion
        Throwable currentExceptionInChain = throwable;
        int errorDepth = 0;

        // Only the first EOFException in the chain is examined. If there is no active session, the
        // duration is not positive, or the position is not near the end, the loop breaks and the
        // error goes on to the normal handling below.
        while (currentExceptionInChain != null && errorDepth < 8) {
            if (currentExceptionInChain instanceof EOFException) {

                tq1 activeSession = kernel.activeSession;

                if (activeSession != null) {

                    long durationMs = kernel.durationOf(activeSession);
                    long rawPosition = activeSession.l();

                    if (rawPosition < 0) {
                        rawPosition = 0L;
                    }

                    // Near the end means within 2000 ms of a known duration. For example, with a
                    // duration of 3,600,000 and a position of 3,598,500, the remaining time is
                    // 1,500, so this counts as completed.
                    if (durationMs > 0 && rawPosition >= durationMs - 2000L) {

                        long positionAtEndMs = rawPosition;

                        kernel.eofHandled = true;

                        activeSession.I(false);

                        // Read before the state copy below, so BufferingChanged(false) is posted
                        // only if buffering was actually reported.
                        boolean wasBuffering = kernel.state.isBuffering;

                        kernel.state = PlayerState.copy(
                                kernel.state, false, false, false, true, false, null, null, positionAtEndMs, durationMs, activeSession.e(), false, 0L, 0L, 0L, 0L, false, 129033);

                        long remainingMs = durationMs - positionAtEndMs;

                        if (remainingMs < 0) {
                            remainingMs = 0L;
                        }

                        StringBuilder sb = Formatter.longLine(positionAtEndMs, "treated near-end EOF as completed positionMs=", " durationMs=");
                        sb.append(durationMs);
                        HashUtil.appendLong(sb, " remainingMs=", remainingMs, " detail=");

                        ExoKernel.log(kernel, "WARN", sb.append(detail).toString());

                        if (wasBuffering) {
                            kernel.post(new BufferingChanged(false));
                        }

                        if (kernel.lastPlaying) {
                            kernel.lastPlaying = false;
                            kernel.post(new PlayingChanged(false));
                        }

                        kernel.sessions().detach(kernel.session);
                        kernel.post(PlaybackEnded.INSTANCE);

                        // Returning here keeps a completed item from also reaching kernel.fail.
                        return;
                    }
                }
                break;
            }

            currentExceptionInChain = currentExceptionInChain.getCause();
            errorDepth++;
        }

        // Container parse errors are retried by re-preparing at the same position, at most twice
        int parseErrorCode = error.errorCode;
        // Only codes 2000 and 3001 are checked. A message in the first 8 causes mentioning
        // "varint" or "EBML" selects this path. A matching error with no active session, or after
        // 2 retries, fails instead. A non-matching 2000 or 3001 falls through and fails below,
        // because neither is a decoder code.
        if (parseErrorCode == 2000 || parseErrorCode == 3001) {
            int parseDepth = 0;
            for (Throwable parseCause = throwable; parseCause != null && parseDepth < 8; parseCause = parseCause.getCause(), parseDepth++) {
                String msg = parseCause.getMessage();
                if (msg != null && (cy5.x(msg, "varint", true) || cy5.x(msg, "EBML", true))) {
                    tq1 parseSession = kernel.activeSession;
                    if (parseSession != null) {
                        int parseRetryCount = kernel.parseRetryCount;
                        // parseRetryCount is per item. It resets when the media id changes or on
                        // transition reason 0, and it is kept across a software rebuild.
                        if (parseRetryCount < 2) {
                            kernel.parseRetryCount = parseRetryCount + 1;
                            // These are captured before the session is re-prepared, so the retry
                            // resumes at the failure point.
                            boolean resumePlayback = parseSession.s();
                            long positionMs = parseSession.l();
                            int itemIndex = parseSession.j();
                            int attempt = kernel.parseRetryCount;
                            long bufferedMs = parseSession.e();
                            ExoKernel.log(kernel, "WARN",
                                    Formatter.intPair(attempt, itemIndex, "container parse error, reprepare attempt=", "/2 index=", " position=")
                                            .append(positionMs).append(" bufferedMs=").append(bufferedMs).toString());
                            parseSession.L();
                            parseSession.F(itemIndex, positionMs, false);
                            parseSession.C();
                            if (resumePlayback) {
                                parseSession.I(true);
                                return;
                            }
                            return;
                        }
                    }
                    ExoKernel.log(kernel, "ERROR", "container parse recovery exhausted after " + kernel.parseRetryCount + " retries");
                    kernel.fail(error, detail);
                    return;
                }
            }
        }

        int intValue = error.errorCode;

        // Only codes 4001, 4003 and 7001 reach decoder retries. Every other code fails here with
        // the built detail.
        if (intValue != 4001 && intValue != 7001 && intValue != 4003) {
            kernel.fail(error, detail);
            return;
        }

        // Decoder errors caused by an unsupported Dolby Vision stream are not retried
        o62 loadCallback = new SizedCache(16);
        Throwable current = throwable;
        int depth = 0;

        boolean bl = false;

        while (current != null && depth < 8) {
            String msg = current.getMessage();

            if (msg != null && (Boolean) loadCallback.a(msg)) {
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

            // This walk advances throwable itself. That is harmless here only because this branch
            // always returns.
            while (throwable != null && depth < 8) {
                String msg = throwable.getMessage();
                vf3 match1 = null;

                if (msg != null) {
                    match1 = f15.a(DolbyVisionPatterns.CODEC_PATTERN, msg);
                }

                if (match1 != null) {
                    String patternGroup = match1.a.group();
                    dvSuffix = patternGroup.toLowerCase(Locale.ROOT);
                    break;
                }

                throwable = throwable.getCause();
                depth++;
            }

            // The profile is the part after the first '.' of the codec string
            String profilePart;
            Integer dvProfile;
            if (dvSuffix != null && (profilePart = (String) cl0.M0(1, cy5.Q(dvSuffix, new char[]{'.'}))) != null) {
                dvProfile = ky5.u(profilePart);
            } else {
                dvProfile = null;
            }

            // The profile and codec parts are omitted when not found, giving just "Dolby Vision
            // decoding is not supported...".
            kernel.fail(error, StringFormatter.concat4("Dolby Vision",
                    dvProfile != null ? " Profile " + dvProfile : "",
                    dvSuffix != null ? StringFormatter.concat3(" (", dvSuffix, ")") : "",
                    " decoding is not supported on this device \u2014 the HEVC decoder cannot handle the dual-layer (BL+EL) Dolby Vision bitstream."));
            return;
        }

        int retryCount = kernel.decoderRetryCount;
        // At most 3 decoder retries. The counter is cleared on every READY, so the limit counts
        // failures with no READY in between.
        if (retryCount >= 3) {
            kernel.fail(error, detail);
            return;
        }
        kernel.decoderRetryCount = retryCount + 1;
        tq1 activeSession = kernel.activeSession;
        if (activeSession != null) {
            boolean decisionReady = activeSession.s();
            long fallbackPositionMs = activeSession.l();
            // Code 7001 always goes to the rebuild check. Other decoder codes do so only when a
            // message in the first 8 causes mentions MediaCodecVideoRenderer or "video/".
            // Otherwise the block is left and the audio switch is tried.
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
                        if (msg != null && (cy5.x(msg, "MediaCodecVideoRenderer", false)
                                || cy5.x(msg, "video/", true))) {
                            break;
                        }
                        throwable = throwable.getCause();
                        videoDepth++;
                    }
                }

                // The flag is set before rebuilding, so an error during or after the rebuild
                // cannot start a second one.
                if (!kernel.rebuiltWithSoftware) {
                    kernel.rebuiltWithSoftware = true;
                    ExoKernel.log(kernel,
                            "WARN",
                            "rebuilding player with software-first video decoder at position=" + fallbackPositionMs);
                    TrackChoices externalChoice = TrackChoices.EXTERNAL;
                    TrackChoices noneChoice = TrackChoices.NONE;

                    // Kept in a local because kernel.playlist is reassigned from it after
                    // release(). With an empty playlist the method returns without failing or
                    // re-preparing.
                    List playlistSnapshot = kernel.playlist;
                    if (playlistSnapshot.isEmpty()) {
                        return;
                    }
                    tq1 activeSession2 = kernel.activeSession;

                    // The same index is used for the new prepare and for playlistSnapshot.get, so
                    // it must lie within the playlist.
                    int clampedSafeIndex = bs2.j(activeSession2 != null ? activeSession2.j() : 0, 0, playlistSnapshot.size() - 1);

                    ExoKernel.log(kernel, "INFO",
                            Formatter.intPair(playlistSnapshot.size(), clampedSafeIndex, "rebuild current media items=", " index=", " startMs=")
                                    .append(fallbackPositionMs).append(" autoPlay=").append(decisionReady).toString());

                    LoadControlConfig safeLoadControlConfig = kernel.loadControlConfig;
                    if (safeLoadControlConfig == null) {
                        safeLoadControlConfig = ExoKernel.defaultLoadConfig(300000, 300);
                    }

                    PlayerEventDelegate eventDelegate = kernel.eventDelegate;

                    // Remember the selected audio and subtitle tracks so they can be restored after the rebuild
                    RebuildPlan rebuildPlan;
                    if (eventDelegate != null) {
                        // Track selections are read from the current player before release()
                        // discards it.
                        o1 trackGroupIterator = ((tq1) eventDelegate.player).o().a.listIterator(0);

                        TaskResultMapper subtitleChoice = noneChoice;
                        int audioGroupIndex = 0;
                        int textGroupIndex = 0;
                        Integer audioTrack = null;

                        while (trackGroupIterator.hasNext()) {
                            dd6 trackGroup = (dd6) trackGroupIterator.next();
                            int trackType = trackGroup.b.c;
                            if (trackType == 1) {
                                Integer selected = null;
                                for (int i = 0; i < trackGroup.a; i++) {
                                    if (trackGroup.e[i]) {
                                        // packed as group index in the high 16 bits, track index in the low 16 bits
                                        selected = audioGroupIndex << 16 | i & 0xffff;
                                        break;
                                    }
                                }
                                if (selected != null) {
                                    audioTrack = selected.intValue();
                                }
                                audioGroupIndex++;
                            } else if (trackType == 3) {
                                o42 format = trackGroup.a(0);
                                String trackId = format.a;
                                if (trackId == null) {
                                    trackId = "";
                                }
                                // A track counts as external unless its id is embedded and not
                                // external. External groups all use group index 0 and don't
                                // advance textGroupIndex, so embedded text groups are numbered
                                // only among themselves.
                                boolean external = !(!PlayerEventDelegate.isExternalTrackId(trackId)
                                        && PlayerEventDelegate.isEmbeddedTrackId(trackId));
                                int groupIndex = external ? 0 : textGroupIndex;
                                Integer selected = null;
                                for (int i = 0; i < trackGroup.a; i++) {
                                    if (trackGroup.e[i]) {
                                        selected = groupIndex << 16 | i & 0xffff;
                                        break;
                                    }
                                }
                                if (selected != null) {
                                    // A selected external track is remembered only as EXTERNAL,
                                    // because those tracks are re-added through the request's
                                    // externalTracks.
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

                    // parseRetryCount is restored after release(), so the per-item parse retry
                    // limit carries across the rebuild.
                    int preservedParseRetryCount = kernel.parseRetryCount;
                    kernel.release();
                    kernel.parseRetryCount = preservedParseRetryCount;

                    kernel.playlist = playlistSnapshot;

                    MediaItemRequest currentRequest = (MediaItemRequest) playlistSnapshot.get(clampedSafeIndex);
                    kernel.currentMediaId = currentRequest.id;
                    kernel.activeSession = kernel.createSession(kernel.currentEngine(), safeLoadControlConfig);

                    // External subtitle tracks are passed to the new player only when the
                    // remembered subtitle choice was EXTERNAL.
                    kernel.prepareAt(playlistSnapshot, clampedSafeIndex, fallbackPositionMs, decisionReady,
                            rt2.k(rebuildPlan != null ? rebuildPlan.subtitleChoice : null, externalChoice)
                                    ? ((MediaItemRequest) playlistSnapshot.get(clampedSafeIndex)).externalTracks : null,
                            0L);

                    kernel.pendingAudio = rebuildPlan != null ? rebuildPlan.audioTrack : null;

                    TaskResultMapper rebuildSubtitleChoice = rebuildPlan != null ? rebuildPlan.subtitleChoice : null;
                    // IndexChoice restores that track, and NONE becomes -1. EXTERNAL and a missing
                    // plan leave nothing pending. The pending values are applied on the next
                    // READY.
                    kernel.pendingSubtitle = rebuildSubtitleChoice instanceof IndexChoice
                            ? Integer.valueOf(((IndexChoice) rebuildSubtitleChoice).index)
                            : rt2.k(rebuildSubtitleChoice, noneChoice) ? Integer.valueOf(-1) : null;
                    return;
                }
            }

            // Otherwise switch away from passthrough-only audio formats before re-preparing
            if (kernel.decoderRetryCount <= 2) {
                PlayerEventDelegate eventDelegate = kernel.eventDelegate;

                if (eventDelegate != null) {
                    tq1 sessionSelector = (tq1) eventDelegate.player;

                    sessionSelector.Q();

                    e91 trackSelector = sessionSelector.i instanceof e91 ? (e91) sessionSelector.i : null;
                    if (trackSelector != null) {
                        o1 trackGroupIterator = sessionSelector.o().a.listIterator(0);

                        while (trackGroupIterator.hasNext()) {
                            dd6 trackGroup = (dd6) trackGroupIterator.next();

                            if (trackGroup.b.c == 1) {
                                int trackCount = trackGroup.a;

                                for (int j = 0; j < trackCount; ++j) {
                                    o42 format = trackGroup.a(j);

                                    String mime = format.p;
                                    // The first audio track, across audio groups in order, whose
                                    // MIME is not in this list is forced. If none qualifies, the
                                    // plain re-prepare below runs.
                                    if (!rt2.k(mime, "audio/eac3")
                                            && !rt2.k(mime, "audio/ac4")
                                            && !rt2.k(mime, "audio/vnd.dts")
                                            && !rt2.k(mime, "audio/vnd.dts.hd")
                                            && !rt2.k(mime, "audio/vnd.dts.hd;profile=lbr")
                                            && !rt2.k(mime, "audio/vnd.dts.uhd;profile=p2")) {

                                        Log.d("TrackManager", "Switching to supported audio track " + j + ": " + mime);

                                        z81 currentParameters = trackSelector.e;
                                        y81 builder = new y81(currentParameters);
                                        builder.e(1);
                                        builder.d(new vc6(trackGroup.b, l97.W(j)));
                                        trackSelector.l(new z81(builder));

                                        ExoKernel.log(kernel,
                                                "WARN",
                                                "retrying after selecting supported audio track");

                                        // Playback resumes only when decisionReady was true before
                                        // the error.
                                        activeSession.C();

                                        if (decisionReady) {
                                            activeSession.I(true);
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

            activeSession.L();

            activeSession.C();

            activeSession.F(activeSession.j(), fallbackPositionMs, false);

            if (decisionReady) {
                activeSession.I(true);
            }
        }
    }

    @Override
    public final void onPositionDiscontinuity(we4 oldPosition, we4 newPosition, int reason) {
        // Only reasons 1 and 2 update the position. All others are ignored.
        if (reason != 1 && reason != 2) {
            return;
        }
        tq1 activeSession = core.activeSession;
        if (activeSession != session) {
            return;
        }
        ak3 currentItem = session.i();
        // A discontinuity into a different item is ignored. A null on either side lets it through.
        if (currentItem != null && newPosition.c != null && !currentItem.equals(newPosition.c)) {
            return;
        }
        // Negative positions are clamped to 0. discontinuityCount + 1 serves as a token, so two
        // seeks to the same position stay distinguishable.
        long nonNegativePositionMs = Math.max(0L, newPosition.f);
        long nextSeekToken = core.state.discontinuityCount + 1L;
        core.state = PlayerState.copy(core.state, false, false, false, false, false, null, null, 0L, 0L, 0L, false, 0L, nextSeekToken, nonNegativePositionMs, 0L, false, 106495);
        core.post(new PositionChanged(nextSeekToken, nonNegativePositionMs));
    }

    @Override
    public final void onTracksChanged(ed6 tracks) {
        core.refreshFrom(session);
        DispatchHolder holder = core.tracksRenderer;
        if (holder != null) {
            holder.submit(new SwitchCallable(holder, tracks, 19));
        }
        // A value of 0 means unset. The time is recorded once, at the first non-empty track list.
        if (core.firstTracksAtMs == 0L && !tracks.a.isEmpty()) {
            core.firstTracksAtMs = SystemClock.elapsedRealtime();
        }
        int videoGroupCount = 0;
        int audioGroupCount = 0;
        int textGroupCount = 0;
        o1 groupIterator = tracks.a.listIterator(0);
        while (groupIterator.hasNext()) {
            dd6 group = (dd6) groupIterator.next();
            int trackType = group.b.c;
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
                "tracks changed ".concat(Formatter.intPair(videoGroupCount, audioGroupCount, "videoGroups=", " audioGroups=", " textGroups=")
                        .append(textGroupCount).toString()));
        // If video tracks exist but none is selected, force the first one once per item
        if (!core.videoForced) {
            tq1 activeSession = core.activeSession;
            if (activeSession != null) {
                o1 groupIterator2 = activeSession.o().a.listIterator(0);
                boolean hasSelectedVideo = false;
                boolean hasAnyVideo = false;
                while (groupIterator2.hasNext()) {
                    dd6 group2 = (dd6) groupIterator2.next();
                    if (group2.b.c == 2) {
                        hasAnyVideo = true;
                        int trackCount = group2.a;
                        for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                            if (group2.b() &&
                                    group2.e[trackIndex]) {
                                hasSelectedVideo = true;
                                break;
                            }
                        }
                    }
                }
                if (hasAnyVideo && !hasSelectedVideo) {
                    core.videoForced = true;
                    PlayerEventDelegate eventDelegate = core.eventDelegate;
                    if (eventDelegate != null) {
                        tq1 sessionSelector = (tq1) eventDelegate.player;
                        sessionSelector.Q();
                        e91 trackSelector = sessionSelector.i instanceof e91 ? (e91) sessionSelector.i : null;
                        if (trackSelector != null) {
                            o1 iterator = sessionSelector.o().a.listIterator(0);
                            while (iterator.hasNext()) {
                                dd6 trackGroup = (dd6) iterator.next();
                                // The first video group with at least one track gets its track 0
                                // forced.
                                if (trackGroup.b.c == 2 && trackGroup.a > 0) {
                                    int trackIndex = 0;
                                    Log.d("TrackManager", "Forcing video track selection: group=" + trackGroup.b + ", track=" + trackIndex);
                                    z81 parameters = trackSelector.e;
                                    y81 builder = new y81(parameters);
                                    builder.e(2);
                                    builder.d(new vc6(trackGroup.b, l97.W(trackIndex)));
                                    trackSelector.l(new z81(builder));
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        core.updateNumericValue(session);
    }

    @Override
    public final void onVideoSizeChanged(wm6 videoSize) {
        DispatchHolder holder = core.tracksRenderer;
        if (holder != null) {
            holder.submit(new SwitchCallable(holder, videoSize, 20));
        }

        ExoKernel kernel = core;

        ExoKernel.log(kernel, "INFO", "videoSize " + videoSize.a + "x" +
                videoSize.b + " ratio=" + videoSize.c);

        tq1 exoPlayer = session;

        exoPlayer.Q();
        o42 chunkInfo = exoPlayer.R;

        if (chunkInfo != null) {
            String mediaMime = chunkInfo.l;
            if (mediaMime == null) {
                mediaMime = "?";
            }

            ll0 colorInfo = chunkInfo.H;
            String hdrType = "SDR";

            // Transfer 6 is PQ, 7 is HLG; otherwise a BT.2020 color space is reported
            if (colorInfo != null) {
                int colorTransfer = colorInfo.c;
                if (colorTransfer != 6) {
                    if (colorTransfer == 7) {
                        hdrType = "HLG";
                    } else if (colorInfo.a == 6) {
                        hdrType = "BT2020";
                    }
                } else {
                    hdrType = "PQ";
                }
            }

            int width = chunkInfo.w;
            int height = chunkInfo.x;
            float frameRate = chunkInfo.B;
            // A negative or NaN frame rate is logged as 0, since !(x > 0) is also true for NaN.
            if (!(frameRate > 0)) {
                frameRate = 0.0f;
            }
            int bitrate = chunkInfo.k;

            String log_line = "videoFormat codec=" + mediaMime + " res=" + width + "x" +
                    height + " fps=" + frameRate + " br=" + bitrate + " hdr=" + hdrType + " sar=" +
                    chunkInfo.E;

            ExoKernel.log(kernel, "INFO", log_line);
        }

        core.updateNumericValue(session);
    }
}
