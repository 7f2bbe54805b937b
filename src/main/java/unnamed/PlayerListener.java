/*
 * Receives player callbacks for one PlaybackItem and folds them into the shared state of an
 * ExoMediaPlayer. It rewrites playbackState through PlaybackSnapshot.copy, updates counters and
 * timestamps on the owner, and emits events such as IsPlayingEvent, BufferingEvent, ReadyEvent,
 * SeekEvent and PlaybackCompletedEvent. Several callbacks act only while this listener's session
 * is still the owner's exoPlayer, so callbacks from a session that is no longer current are
 * ignored there. onPlayerError builds a readable error detail, then tries an ordered series of
 * recoveries, stops at the first one that acts, and otherwise reports through emitError. The retry
 * budgets it spends are reset by onMediaItemTransition and by the READY state, so those callbacks
 * decide how many retries a later error gets.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.SystemClock;
import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.audio.AudioSink$ConfigurationException;
import androidx.media3.exoplayer.audio.AudioSink$InitializationException;
import androidx.media3.exoplayer.audio.AudioSink$WriteException;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One listener is bound to one (owner, session) pair, and every callback writes into the owner
 * rather than into the listener. The listener itself keeps no mutable state.
 */
public final class PlayerListener implements PlayerEventListener {
    /**
     * The shared player object whose fields and events every callback updates. The same instance
     * is re-read through this field in many places instead of being held in a local.
     */
    public final ExoMediaPlayer playerCore;
    /**
     * The player session these callbacks come from. It is compared by identity with
     * playerCore.exoPlayer to tell whether the callback belongs to the current session.
     */
    public final PlaybackItem session;

    /**
     * Both references are stored as given. No null checks are made, and the callbacks dereference
     * both without guarding.
     */
    public PlayerListener(ExoMediaPlayer exoMediaPlayer, PlaybackItem playbackItem) {
        this.playerCore = exoMediaPlayer;
        this.session = playbackItem;
    }

    /**
     * Forwards the loading flag to the Prefetcher registered for the current item id. It does this
     * only for the active session and only when such a prefetcher exists in preloadHandles.
     */
    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        ExoMediaPlayer player = this.playerCore;
        if (player.exoPlayer == this.session) {
            String itemId = player.currentItemId;
            if (itemId != null) {
                Prefetcher prefetcher = (Prefetcher) this.playerCore.preloadHandles.get(itemId);
                if (prefetcher != null) {
                    // Writing under prefetcher.lock and then calling notifyAll wakes any thread
                    // that waits on that lock for the loading flag to change. Without notifyAll, a
                    // waiter would not see the new value until some other notification arrived.
                    synchronized (prefetcher.lock) {
                        prefetcher.loading = isLoading;
                        prefetcher.lock.notifyAll();
                    }
                }
            }
        }
    }

    /**
     * Logs the change, then lets updateBufferingState recompute playbackState, and emits
     * IsPlayingEvent only when the recomputed isPlaying differs from the last emitted value.
     * Unlike the loading callback, there is no active-session check here.
     */
    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        ExoMediaPlayer player = this.playerCore;
        PlaybackItem playbackItem = this.session;
        ExoMediaPlayer.logEvent(player, "INFO", "isPlaying=" + isPlaying + " positionMs=" + playbackItem.getPositionMs());
        ExoMediaPlayer owner = this.playerCore;
        owner.updateBufferingState(playbackItem);
        boolean playing = owner.playbackState.isPlaying;
        // volumeMuted is used here as the last isPlaying value that was emitted. Comparing against
        // it suppresses duplicate events, so two callbacks that both yield true produce a single
        // IsPlayingEvent(true). The same pattern repeats in the play-when-ready, playback-state
        // and error handlers.
        if (playing != owner.volumeMuted) {
            owner.volumeMuted = playing;
            owner.emitEvent(new IsPlayingEvent(playing));
        }
    }

    /**
     * Resets per-item state when the session moves to another media item. It updates currentItemId
     * and the prefetcher for the new playlist entry, clears the per-item flags, and emits
     * MediaItemTransitionEvent. Transitions from a session that is not the owner's current
     * exoPlayer are ignored.
     */
    @Override
    public final void onMediaItemTransition(PlayerMediaItem mediaItem, int reason) {
        ExoMediaPlayer player = this.playerCore;
        if (player.exoPlayer != this.session) {
            return;
        }
        PlaybackSnapshot state = player.playbackState;
        PlaybackSnapshot currentState = this.playerCore.playbackState;
        // itemGeneration grows by one for each transition to a non-null item and stays the same
        // for null. For example, 7 becomes 8. The final boolean is true only when the new item
        // exists, the session is already in state 3, and readyForItem was not yet set.
        player.playbackState = PlaybackSnapshot.copy(state, false, false, false, false, false, null, null, 0L, 0L, 0L, false,
                0L, 0L, 0L, mediaItem == null ? currentState.itemGeneration : currentState.itemGeneration + 1L,
                mediaItem != null && this.session.getState() == 3 && !this.playerCore.playbackState.readyForItem, 32767);
        // The pending item index is kept only for reason 1 when it matches the index the session
        // now plays. In every other case it is cleared to -1, the snapshot is rewritten, and
        // TransitionPendingEvent(false) tells listeners that no transition is pending any more.
        if (reason != 1 || this.playerCore.pendingItemIndex != this.session.getItemIndex()) {
            ExoMediaPlayer owner = this.playerCore;
            owner.pendingItemIndex = -1;
            owner.playbackState = PlaybackSnapshot.copy(owner.playbackState, false, false, false, false, false, null, null, 0L,
                    0L, 0L, false, 0L, 0L, 0L, 0L, false, 131063);
            this.playerCore.emitEvent(new TransitionPendingEvent(false));
        }
        // Binding the ASS session before the rest of the transition runs makes later posts, such
        // as those in onTracksChanged, go to the session tied to this player.
        this.playerCore.bindAssSession(this.session);
        String episodeId;
        ItemMetadata metadata;
        BaseBundle extras;
        // The episode id comes from the item's metadata extras under "capy_episode_id". It is null
        // when the item, its metadata or its extras are missing, and the null is passed on
        // unchanged in the log and the event.
        if (mediaItem != null && (metadata = mediaItem.metadata) != null && (extras = metadata.extras) != null) {
            episodeId = extras.getString("capy_episode_id");
        } else {
            episodeId = null;
        }
        int index = this.session.getItemIndex();
        ExoMediaPlayer.logEvent(this.playerCore, "INFO",
                StringBuilders.ofTwoInts(reason, index, "mediaItemTransition reason=", " index=", " episodeId=").append(episodeId)
                        .toString());
        // The playlist entry is looked up by the session's current index. getOrNull yields null
        // for an out-of-range index, in which case currentItemId, the prefetcher and the current
        // URL are left untouched.
        PlaylistEntry entry = (PlaylistEntry) ListMerge.getOrNull(index, this.playerCore.playlist);
        if (entry != null) {
            ExoMediaPlayer owner = this.playerCore;
            PlaybackItem playbackItem = this.session;
            // Resetting sourceParseRetryCount gives the container-parse recovery in onPlayerError
            // a fresh budget of two attempts. When this check fails and reason is nonzero, the
            // count carries over to the new item.
            if (!ex2.f(owner.currentItemId, entry.uri) || reason == 0) {
                owner.sourceParseRetryCount = 0;
            }
            owner.currentItemId = entry.uri;
            Prefetcher prefetcher = (Prefetcher) owner.preloadHandles.get(entry.uri);
            if (prefetcher != null) {
                // checkThread runs before playbackInfo.isLoading is read, so the prefetcher for
                // the new entry immediately receives the session's current loading state instead
                // of waiting for the next onIsLoadingChanged.
                playbackItem.checkThread();
                boolean loading = playbackItem.playbackInfo.isLoading;
                synchronized (prefetcher.lock) {
                    prefetcher.loading = loading;
                    prefetcher.lock.notifyAll();
                }
            }
            owner.setCurrentUrl(entry.sourceUrl);
        }
        // These per-item flags are cleared for every transition, even when no playlist entry was
        // found. In particular, clearing forceReady lets onTracksChanged force a video track again
        // for the new item.
        ExoMediaPlayer owner = this.playerCore;
        owner.playlistAnnounced = false;
        owner.forceReady = false;
        owner.lastTrackHash = 0;
        owner.released = false;
        owner.emitEvent(new MediaItemTransitionEvent(episodeId, index, reason));
    }

    /**
     * Logs the change, recomputes the buffering and playing state, and emits IsPlayingEvent on
     * change. On reason 5 it also reports completion once.
     */
    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        ExoMediaPlayer.logEvent(this.playerCore, "INFO",
                "playWhenReady=" + playWhenReady + " reason=" + reason + " positionMs=" + this.session.getPositionMs());
        ExoMediaPlayer player = this.playerCore;
        player.updateBufferingState(this.session);
        boolean playing = player.playbackState.isPlaying;
        if (playing != player.volumeMuted) {
            player.volumeMuted = playing;
            player.emitEvent(new IsPlayingEvent(playing));
        }
        // Reason 5 marks the end of the current media item.
        if (reason == 5 && !this.playerCore.playbackState.isEnded) {
            ExoMediaPlayer owner = this.playerCore;
            // The snapshot is rewritten with its ended flag set before markPlaybackEnded and
            // PlaybackCompletedEvent, so the isEnded check above sees it if the ENDED state
            // arrives afterwards.
            owner.playbackState = PlaybackSnapshot.copy(owner.playbackState, false, false, false, true, false, null, null, 0L,
                    0L, 0L, false, 0L, 0L, 0L, 0L, false, 131053);
            this.playerCore.getCacheManager().markPlaybackEnded(this.playerCore.currentMediaUrl);
            this.playerCore.emitEvent(PlaybackCompletedEvent.INSTANCE);
        }
    }

    /**
     * Handles the four states named in the log (1 IDLE, 2 BUFFERING, 3 READY, 4 ENDED). It tracks
     * rebuffering time, reports buffering and completion, and on READY applies pending track
     * selections and publishes duration and media info.
     */
    @Override
    public final void onPlaybackStateChanged(int i) {
        ExoMediaPlayer.logEvent(this.playerCore, "INFO", "playbackState=" + (i != 1 ? i != 2 ? i != 3 ? i != 4 ? StringBuilders.wrapInt("UNKNOWN(", i, ")") : "ENDED" : "READY" : "BUFFERING" : "IDLE") + " positionMs=" + this.session.getPositionMs() + " bufferedMs=" + this.session.getBufferedMs());
        ExoMediaPlayer player = this.playerCore;
        // elapsedRealtime is a monotonic clock, so the buffering intervals measured below are not
        // affected by changes to the wall clock.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // bufferedBytesCount is used here as the start time of the current rebuffer, with 0
        // meaning no rebuffer is running. A BUFFERING state starts a rebuffer only after the first
        // READY (hasDurationHint), so the initial load is not counted.
        if (i == 2) {
            if (player.hasDurationHint && player.bufferedBytesCount == 0L) {
                player.retryCount++;
                player.bufferedBytesCount = elapsedRealtime;
            }
        } else if (i == 3) {
            // The first READY only arms hasDurationHint. Each later READY after a rebuffer adds
            // the stall time to positionOffsetMs. For example, buffering from 10000 to 12500 adds
            // 2500 ms, and the start time goes back to 0.
            if (!player.hasDurationHint) {
                player.hasDurationHint = true;
            } else {
                long bufferingStart = player.bufferedBytesCount;
                if (bufferingStart > 0L) {
                    player.positionOffsetMs = (elapsedRealtime - bufferingStart) + player.positionOffsetMs;
                    player.bufferedBytesCount = 0L;
                }
            }
        }
        // wasEnded is captured before updateBufferingState rewrites the snapshot, so it tells
        // whether completion was already reported before this state change.
        boolean wasEnded = this.playerCore.playbackState.isEnded;
        boolean replacing = this.playerCore.updateBufferingState(this.session);
        this.playerCore.emitEvent(new BufferingEvent(i == 2));
        // ENDED is reported as completion only when updateBufferingState says the current item is
        // not being replaced and the item was not already ended. A transient ENDED during
        // replacement is only logged, with its position and duration.
        if (i == 4) {
            if (replacing) {
                long durationMs = this.playerCore.resolveDuration(this.session);
                ExoMediaPlayer.logEvent(this.playerCore, "INFO", StringBuilders.ofLong(this.session.getPositionMs(), "suppressed transient ENDED during current-item replacement positionMs=", " durationMs=").append(durationMs).toString());
            } else if (!wasEnded) {
                this.playerCore.getCacheManager().markPlaybackEnded(this.playerCore.currentMediaUrl);
                this.playerCore.emitEvent(PlaybackCompletedEvent.INSTANCE);
            }
        }
        ExoMediaPlayer owner = this.playerCore;
        boolean playing = owner.playbackState.isPlaying;
        if (playing != owner.volumeMuted) {
            owner.volumeMuted = playing;
            owner.emitEvent(new IsPlayingEvent(playing));
        }
        if (i == 3) {
            PlaybackItem exoPlayer = this.playerCore.exoPlayer;
            PlaybackItem playbackItem = this.session;
            // readyForItem is set only once per item and only for the active session, and only
            // while it has a current media item.
            if (exoPlayer == playbackItem && playbackItem.getCurrentItem() != null && !this.playerCore.playbackState.readyForItem) {
                ExoMediaPlayer target = this.playerCore;
                target.playbackState = PlaybackSnapshot.copy(target.playbackState, false, false, false, false, false, null, null,
                        0L, 0L, 0L, false, 0L, 0L, 0L, 0L, true, 65535);
            }
            ExoMediaPlayer selectionOwner = this.playerCore;
            // Reaching READY clears the decoder retry budget, so the decoder recovery at the end
            // of onPlayerError again allows up to three attempts.
            selectionOwner.decoderRetryCount = 0;
            // Each pending selection index is read, cleared to null, and then applied. Because it
            // is cleared first, a later READY does not reapply it. If trackHelper is null, the
            // pending value is dropped.
            Number number = selectionOwner.audioSelectionIndex;
            if (number != null) {
                int intValue = number.intValue();
                selectionOwner.audioSelectionIndex = null;
                TrackSelectionHelper helper = selectionOwner.trackHelper;
                if (helper != null) {
                    helper.selectPrimaryTrack(intValue);
                }
            }
            // The value held in videoSelectionIndex is applied as a type-1 selection with the
            // "Audio" label. It is likewise consumed once.
            ExoMediaPlayer audioOwner = this.playerCore;
            Number number2 = audioOwner.videoSelectionIndex;
            if (number2 != null) {
                int intValue2 = number2.intValue();
                audioOwner.videoSelectionIndex = null;
                TrackSelectionHelper helper = audioOwner.trackHelper;
                if (helper != null) {
                    helper.selectTrackByType(intValue2, 1, "Audio");
                }
            }
            ExoMediaPlayer subtitleOwner = this.playerCore;
            Number number3 = subtitleOwner.subtitleSelectionIndex;
            if (number3 != null) {
                int intValue3 = number3.intValue();
                subtitleOwner.subtitleSelectionIndex = null;
                TrackSelectionHelper helper = subtitleOwner.trackHelper;
                if (helper != null) {
                    helper.selectTrackByType(intValue3, 3, "Subtitle");
                }
            }
            ExoMediaPlayer readyOwner = this.playerCore;
            PlaybackItem readyItem = this.session;
            // ReadyEvent carries the duration resolved for this session. notifyMediaInfo runs
            // after all the pending selections above have been applied.
            readyOwner.emitEvent(new ReadyEvent(readyOwner.resolveDuration(readyItem)));
            this.playerCore.notifyMediaInfo(this.session);
        }
    }

    /**
     * Logs the error and builds a readable detail string. It then tries recoveries in a fixed
     * order, and the first one that acts returns. Any error code other than 4001, 7001 and 4003
     * that no earlier step handled ends in emitError.
     */
    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        Throwable rootError = playbackException;
        ExoMediaPlayer player = this.playerCore;
        Log.e("ExoPlayerCore", "Player error: code=" + playbackException.errorCode + ", message=" + playbackException.getMessage(), playbackException);
        TextPattern patterns = ErrorPatterns.dolbyVisionCodec;
        int code = playbackException.errorCode;
        String label;
        // Known codes get fixed labels. Codes 2001 and 2002 are handled in the nested switch, and
        // any other code gets a label built by TypeIdentifier.withPrefix with "Error Code ".
        switch (code) {
            case 2000:
                label = "IO Error";
                break;
            case PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS /* 2004 */:
                label = "Bad HTTP Status";
                break;
            case PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND /* 2005 */:
                label = "File Not Found";
                break;
            case 4001:
                label = "Decoder Init Failed";
                break;
            case 4003:
                label = "Decoding Failed";
                break;
            case 4005:
                label = "Unsupported Format";
                break;
            case PlaybackException.ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED /* 7001 */:
                label = "Video Frame Processing Failed";
                break;
            default:
                switch (code) {
                    case 2001:
                        label = "Network Connection Failed";
                        break;
                    case PlaybackException.ERROR_CODE_IO_NETWORK_TIMEOUT /* 2002 */:
                        label = "Network Timeout";
                        break;
                    default:
                        label = TypeIdentifier.withPrefix(code, "Error Code ");
                        break;
                }
        }
        String message = playbackException.getMessage();
        if (message == null) {
            message = "Unknown error";
        }
        ArrayList arrayList = new ArrayList();
        Throwable cause = playbackException.getCause();
        int depth = 0;
        // Walks at most eight causes below the top exception. A cause with a new, non-empty
        // message contributes "SimpleName: message", or just the message when it already starts
        // with the class name. A cause without a usable message contributes its class name, unless
        // that name is empty or the same as the top exception's class.
        while (cause != null && depth < 8) {
            String causeMessage = cause.getMessage();
            String simpleName = cause.getClass().getSimpleName();
            if (causeMessage != null && causeMessage.length() != 0 && !causeMessage.equals(playbackException.getMessage())) {
                if (simpleName.length() <= 0 || StringMatching.startsWith(causeMessage, simpleName, false)) {
                    simpleName = causeMessage;
                } else {
                    simpleName = StringFormatter.concat3(simpleName, ": ", causeMessage);
                }
            } else if (simpleName.length() <= 0 || simpleName.equals(playbackException.getClass().getSimpleName())) {
                simpleName = null;
            }
            if (simpleName != null) {
                arrayList.add(simpleName);
            }
            cause = cause.getCause();
            depth++;
        }
        // The collected causes are joined with " | ". For example, label "Network Connection
        // Failed", message "Source error" and one IOException cause "timeout" give "Network
        // Connection Failed: Source error (IOException: timeout)". With no causes, the
        // parenthesised part is omitted.
        String causeChain = ListMerge.joinToString(arrayList, " | ", null, null, null, 62);
        String detail;
        if (causeChain.length() > 0) {
            detail = StringAppends.ofFive(label, ": ", message, " (", causeChain).append(")").toString();
        } else {
            detail = StringFormatter.concat3(label, ": ", message);
        }
        String report = "player error code=" + playbackException.errorCode + " detail=" + detail + " decoderRetryCount=" + player.decoderRetryCount + " sourceParseRetryCount=" + player.sourceParseRetryCount;
        String sessionId = player.analyticsSessionId;
        // The report goes to AppLogger only when analyticsSessionId is non-null and not blank. The
        // Log.e call above runs in every case.
        if (sessionId != null && !StringSearchUtil.isBlank(sessionId)) {
            AppLogger.INSTANCE.log("ERROR", "exo", report, playbackException);
        }
        TextPattern patternsBeforeEof = ErrorPatterns.dolbyVisionCodec;
        // An EOF close to the end of the item is treated as normal completion.
        Throwable eofCandidate = rootError;
        int eofDepth = 0;
        // Only the first EOFException in the first eight links is considered. If it is not near
        // the end, or there is no player, the loop breaks and the error falls through to the later
        // checks.
        while (eofCandidate != null && eofDepth < 8) {
            if (!(eofCandidate instanceof EOFException)) {
                eofCandidate = eofCandidate.getCause();
                eofDepth++;
                continue;
            }
            PlaybackItem exoPlayer = player.exoPlayer;
            if (exoPlayer != null) {
                // Completion needs a positive duration and a position within 2000 ms of it, with
                // negative positions treated as 0. For example, duration 100000 and position 98500
                // qualify (98500 >= 98000), giving remainingMs 1500, while position 97000 does
                // not.
                long durationMs = player.resolveDuration(exoPlayer);
                long positionMs = exoPlayer.getPositionMs();
                if (positionMs < 0L) {
                    positionMs = 0L;
                }
                if (durationMs > 0L && positionMs >= durationMs - 2000L) {
                    // Playback is paused and the snapshot marked ended with the clamped position,
                    // duration and buffered amount. Buffering and playing events are then closed
                    // out so the UI sees a stopped player before PlaybackCompletedEvent.
                    player.playlistAnnounced = true;
                    exoPlayer.setPlayWhenReady(false);
                    boolean wasBuffering = player.playbackState.isBuffering;
                    player.playbackState = PlaybackSnapshot.copy(player.playbackState, false, false, false, true, false, null, null,
                            positionMs, durationMs, exoPlayer.getBufferedMs(), false, 0L, 0L, 0L, 0L, false, 129033);
                    long remaining = durationMs - positionMs;
                    long remainingMs = remaining < 0L ? 0L : remaining;
                    StringBuilder builder = StringBuilders.ofLong(positionMs, "treated near-end EOF as completed positionMs=", " durationMs=");
                    builder.append(durationMs);
                    StringAppends.appendLong(builder, " remainingMs=", remainingMs, " detail=");
                    ExoMediaPlayer.logEvent(player, "WARN", builder.append(detail).toString());
                    if (wasBuffering) {
                        player.emitEvent(new BufferingEvent(false));
                    }
                    if (player.volumeMuted) {
                        player.volumeMuted = false;
                        player.emitEvent(new IsPlayingEvent(false));
                    }
                    player.getCacheManager().markPlaybackEnded(player.currentMediaUrl);
                    player.emitEvent(PlaybackCompletedEvent.INSTANCE);
                    return;
                }
            }
            break;
        }
        // For code 3003 on an http or https entry whose format ValueComparator does not recognise,
        // the entry is replaced in place with a copy for disc-image probing. The player is
        // prepared again only when replaceItemInPlace reports success; otherwise handling
        // continues below.
        if (playbackException.errorCode == 3003) {
            PlaybackItem exoPlayer = player.exoPlayer;
            if (exoPlayer != null) {
                int index = exoPlayer.getItemIndex();
                PlaylistEntry entry = (PlaylistEntry) ListMerge.getOrNull(index, player.playlist);
                if (entry != null) {
                    String uri = entry.uri;
                    if ((StringMatching.startsWith(uri, "http://", true) || StringMatching.startsWith(uri, "https://", true)) && !ValueComparator.isRecognizedFormat(uri, entry.mimeType)) {
                        ExoMediaPlayer.logEvent(player, "WARN", "no extractor recognized the stream, probing as disc image index=" + index);
                        if (player.replaceItemInPlace(PlaylistEntry.copy(entry, null, null, 1023), index, "discProbe", entry.overrideData != null)) {
                            exoPlayer.prepare();
                            return;
                        }
                    }
                }
            }
        }
        // For code 5001, the first AudioSink InitializationException in the cause sequence is
        // looked up through INIT_EXCEPTION_FILTER, and its format gives a key.
        if (playbackException.errorCode == 5001) {
            LazySequence causes = SequenceHelpers.generateSequence(playbackException.getCause(), new ThrowableStep(18));
            CallbackDispatcher initFilter = CallbackDispatcher.INIT_EXCEPTION_FILTER;
            AudioSink$InitializationException initException = (AudioSink$InitializationException) SequenceHelpers.firstOrNull(new PredicateSequence(causes, true, initFilter));
            if (initException != null) {
                androidx.media3.common.Format format = initException.format;
                String key = PassthroughFailures.keyFor(format);
                // Set.add returns false for a key already present, so each format key gets this
                // stop, prepare and seek retry only once while PassthroughFailures.reported holds
                // it. A null key skips the retry.
                if (key == null ? false : PassthroughFailures.reported.add(key)) {
                    PlaybackItem exoPlayer = player.exoPlayer;
                    if (exoPlayer != null) {
                        boolean playWhenReady = exoPlayer.getPlayWhenReady();
                        long positionMs = exoPlayer.getPositionMs();
                        ExoMediaPlayer.logEvent(player, "WARN", "audio passthrough init failed mime=" + format.sampleMimeType + " channels=" + format.channelCount + ", retrying with decoded PCM at position=" + positionMs);
                        // The retry restarts the player at the saved position and item index, then
                        // restores playWhenReady only if it was true. Both branches return, so
                        // later handlers do not run for this error.
                        exoPlayer.stop();
                        exoPlayer.prepare();
                        exoPlayer.seekTo(positionMs, exoPlayer.getItemIndex(), false);
                        if (playWhenReady) {
                            exoPlayer.setPlayWhenReady(true);
                            return;
                        }
                        return;
                    }
                }
            }
        }
        int audioCode = playbackException.errorCode;
        // For codes 5001 and 5002, the loop scans the cause sequence until it finds the first
        // initialization, write or configuration exception from the audio sink, and takes its
        // format. The format stays null if none is found.
        if (audioCode == 5001 || audioCode == 5002) {
            Iterator iterator = SequenceHelpers.generateSequence(playbackException.getCause(), new ThrowableStep(19)).iterator();
            androidx.media3.common.Format format;
            do {
                if (!iterator.hasNext()) {
                    format = null;
                    break;
                }
                Throwable item = (Throwable) iterator.next();
                if (item instanceof AudioSink$InitializationException) {
                    format = ((AudioSink$InitializationException) item).format;
                } else if (item instanceof AudioSink$WriteException) {
                    format = ((AudioSink$WriteException) item).format;
                } else if (item instanceof AudioSink$ConfigurationException) {
                    format = ((AudioSink$ConfigurationException) item).format;
                } else {
                    format = null;
                }
            } while (format == null);
            // The downmix retry applies only when that format passes the audio/raw check and has a
            // channel count listed in MultichannelOutput.channelMasks. Breaking out of this block
            // lets the error continue to the later handlers.
            downmix: {
                if (format != null && ex2.f(format.sampleMimeType, "audio/raw")) {
                    Set set = MultichannelOutput.cachedLayouts;
                    int channelCount = format.channelCount;
                    if (MultichannelOutput.channelMasks.containsKey(channelCount)) {
                        Context context = player.appContext;
                        Set cached = MultichannelOutput.cachedLayouts;
                        if (cached != null) {
                            // Output layouts unchanged since the last attempt: downmixing again would not help.
                            if (cached.equals(MultichannelOutput.queryLayouts(context))) {
                                break downmix;
                            }
                            MultichannelOutput.cachedLayouts = null;
                        }
                        // The current output layouts are stored before retrying, so a repeated
                        // failure with unchanged layouts breaks out above instead of looping
                        // through the same restart again.
                        MultichannelOutput.cachedLayouts = MultichannelOutput.queryLayouts(context);
                        PlaybackItem exoPlayer = player.exoPlayer;
                        if (exoPlayer != null) {
                            boolean playWhenReady = exoPlayer.getPlayWhenReady();
                            long positionMs = exoPlayer.getPositionMs();
                            int errorCode = playbackException.errorCode;
                            int channels = format.channelCount;
                            int sampleRate = format.sampleRate;
                            ExoMediaPlayer.logEvent(player, "WARN",
                                    StringBuilders.ofTwoInts(errorCode, channels, "multichannel PCM output failed code=", " channels=", " rate=")
                                            .append(sampleRate).append(", retrying with stereo downmix at position=").append(positionMs)
                                            .toString());
                            // The restart uses the same stop, prepare and seek sequence as the
                            // passthrough retry and keeps the saved position and play state.
                            exoPlayer.stop();
                            exoPlayer.prepare();
                            exoPlayer.seekTo(positionMs, exoPlayer.getItemIndex(), false);
                            if (playWhenReady) {
                                exoPlayer.setPlayWhenReady(true);
                                return;
                            }
                            return;
                        }
                    }
                }
            }
        }
        TextPattern patternsBeforeParse = ErrorPatterns.dolbyVisionCodec;
        int parseCode = playbackException.errorCode;
        // For codes 2000 and 3001, the first eight links are searched for a message containing
        // "varint" or "EBML", ignoring case. Only such container errors are handled here.
        if (parseCode == 2000 || parseCode == 3001) {
            int parseDepth = 0;
            for (Throwable link = rootError; link != null && parseDepth < 8; link = link.getCause(), parseDepth++) {
                String linkMessage = link.getMessage();
                if (linkMessage != null && (StringSearchUtil.contains(linkMessage, "varint", true) || StringSearchUtil.contains(linkMessage, "EBML", true))) {
                    PlaybackItem exoPlayer = player.exoPlayer;
                    if (exoPlayer != null) {
                        int attempts = player.sourceParseRetryCount;
                        // At most two reprepares are made per budget. The counter goes 0 to 1 to
                        // 2, and the log shows "attempt=1/2" and then "attempt=2/2".
                        // onMediaItemTransition resets the counter.
                        if (attempts < 2) {
                            player.sourceParseRetryCount = attempts + 1;
                            boolean playWhenReady = exoPlayer.getPlayWhenReady();
                            long positionMs = exoPlayer.getPositionMs();
                            int index = exoPlayer.getItemIndex();
                            int attempt = player.sourceParseRetryCount;
                            long bufferedMs = exoPlayer.getBufferedMs();
                            ExoMediaPlayer.logEvent(player, "WARN",
                                    StringBuilders.ofTwoInts(attempt, index, "container parse error, reprepare attempt=", "/2 index=", " position=")
                                            .append(positionMs).append(" bufferedMs=").append(bufferedMs).toString());
                            // In this path the seek is issued between stop and prepare, so the new
                            // preparation starts from the saved position and index.
                            exoPlayer.stop();
                            exoPlayer.seekTo(positionMs, index, false);
                            exoPlayer.prepare();
                            if (playWhenReady) {
                                exoPlayer.setPlayWhenReady(true);
                                return;
                            }
                            return;
                        }
                    }
                    // When the budget is spent, or when there is no player, the error is logged as
                    // exhausted and reported, and the decoder handling below does not run.
                    ExoMediaPlayer.logEvent(player, "ERROR", "container parse recovery exhausted after " + player.sourceParseRetryCount + " retries");
                    player.emitError(playbackException, detail);
                    return;
                }
            }
        }
        int decodeCode = playbackException.errorCode;
        // From here on, only decoder-related codes (4001, 7001, 4003) are handled. Every other
        // code is reported with the detail built above.
        if (decodeCode != 4001 && decodeCode != 7001 && decodeCode != 4003) {
            player.emitError(playbackException, detail);
            return;
        }
        // The Dolby Vision layer configured for the current item is looked up by item id in the
        // cache config. It is null when there is no id or no entry.
        String itemId = player.currentItemId;
        DolbyVisionConfig config = player.getCacheConfig();
        DolbyVisionEntry dvEntry;
        if (itemId != null) {
            dvEntry = (DolbyVisionEntry) config.entries.get(itemId);
        } else {
            dvEntry = null;
        }
        DolbyVisionLayer layer;
        if (dvEntry != null) {
            layer = dvEntry.layer;
        } else {
            layer = null;
        }
        // First Dolby Vision failure of an item: retry once with the HDR10 base layer.
        Throwable dvLink = rootError;
        int dvDepth = 0;
        while (dvLink != null && dvDepth < 8) {
            String linkMessage = dvLink.getMessage();
            if (linkMessage == null || !StringSearchUtil.contains(linkMessage, "video/dolby-vision", true) && !ErrorPatterns.dolbyVisionCodec.containsMatchIn(linkMessage)) {
                dvLink = dvLink.getCause();
                dvDepth++;
                continue;
            }
            if (itemId != null) {
                DolbyVisionConfig checkConfig = player.getCacheConfig();
                // The base-layer rebuild happens once per item. The item id is added to
                // failedItemIds before rebuilding, so a second Dolby Vision failure for the same
                // item falls through. Items with no layer, or already on BASE_LAYER, are not
                // rebuilt.
                if (!checkConfig.failedItemIds.contains(itemId) && layer != null && layer != DolbyVisionLayer.BASE_LAYER) {
                    DolbyVisionConfig updateConfig = player.getCacheConfig();
                    ConcurrentHashMap.KeySetView failedIds = updateConfig.failedItemIds;
                    failedIds.add(itemId);
                    PlaybackItem exoPlayer = player.exoPlayer;
                    // Without a player, the rebuild starts at position 0 with playWhenReady true.
                    long positionMs = exoPlayer != null ? exoPlayer.getPositionMs() : 0L;
                    PlaybackItem currentPlayer = player.exoPlayer;
                    boolean playWhenReady = currentPlayer != null ? currentPlayer.getPlayWhenReady() : true;
                    ExoMediaPlayer.logEvent(player, "WARN", "Dolby Vision decode failed, rebuilding with HDR10 base layer at " + positionMs);
                    player.rebuildMediaItems(positionMs, playWhenReady);
                    return;
                }
            }
            break;
        }
        int unsupportedDepth = 0;
        // Any Dolby Vision failure that was not retried above ends here with a specific error
        // instead of the generic decoder retries.
        for (Throwable link = rootError; link != null && unsupportedDepth < 8; link = link.getCause(), unsupportedDepth++) {
            String linkMessage = link.getMessage();
            if (linkMessage != null && (StringSearchUtil.contains(linkMessage, "video/dolby-vision", true) || ErrorPatterns.dolbyVisionCodec.containsMatchIn(linkMessage))) {
                ExoMediaPlayer.logEvent(player, "ERROR", "Dolby Vision decode unsupported, skipping retry");
                Throwable profileLink = rootError;
                int profileDepth = 0;
                String codecString;
                while (true) {
                    if (profileLink == null || profileDepth >= 8) {
                        codecString = null;
                        break;
                    }
                    String profileMessage = profileLink.getMessage();
                    PatternMatch match;
                    if (profileMessage != null) {
                        match = TextPattern.find(ErrorPatterns.dolbyVisionCodec, profileMessage);
                    } else {
                        match = null;
                    }
                    if (match == null) {
                        profileLink = profileLink.getCause();
                        profileDepth++;
                        continue;
                    }
                    String matched = match.matcher.group();
                    codecString = matched.toLowerCase(Locale.ROOT);
                    break;
                }
                String profilePart;
                Integer profile;
                // The profile is the second dot-separated piece of the matched codec string, read
                // as an integer. For example, a match of the form x.08.y gives 8 and the text "
                // Profile 8". A missing or non-numeric piece leaves the profile out of the
                // message.
                if (codecString != null && (profilePart = (String) ListMerge.getOrNull(1, StringSearchUtil.split(codecString, new char[]{'.'}))) != null) {
                    profile = StringMatching.toIntOrNull(profilePart);
                } else {
                    profile = null;
                }
                player.emitError(playbackException, StringFormatter.concat4("Dolby Vision", profile != null ? " Profile " + profile : "",
                        codecString != null ? StringFormatter.concat3(" (", codecString, ")") : "",
                        " decoding is not supported on this device \u2014 the HEVC decoder cannot handle the dual-layer (BL+EL) Dolby Vision bitstream."));
                return;
            }
        }
        // decoderRetryCount allows three retries (counts 1, 2 and 3). Once it has reached 3, the
        // error is reported. A READY state resets it to 0.
        int retries = player.decoderRetryCount;
        if (retries >= 3) {
            player.emitError(playbackException, detail);
            return;
        }
        player.decoderRetryCount = retries + 1;
        PlaybackItem retryPlayer = player.exoPlayer;
        if (retryPlayer != null) {
            boolean playWhenReady = retryPlayer.getPlayWhenReady();
            long positionMs = retryPlayer.getPositionMs();
            // The software-first rebuild is tried when the code is 7001 or when a cause within
            // eight links mentions MediaCodecVideoRenderer or "video/". It happens only once,
            // because useSoftwareDecoder stays true afterwards.
            softwareFallback: {
                if (playbackException.errorCode != 7001) {
                    Throwable videoLink = rootError;
                    int videoDepth = 0;
                    while (true) {
                        if (videoLink == null || videoDepth >= 8) {
                            break softwareFallback;
                        }
                        String linkMessage = videoLink.getMessage();
                        if (linkMessage != null && (StringSearchUtil.contains(linkMessage, "MediaCodecVideoRenderer", false)
                                || StringSearchUtil.contains(linkMessage, "video/", true))) {
                            break;
                        }
                        videoLink = videoLink.getCause();
                        videoDepth++;
                    }
                }
                if (!player.useSoftwareDecoder) {
                    player.useSoftwareDecoder = true;
                    ExoMediaPlayer.logEvent(player, "WARN", "rebuilding player with software-first video decoder at position=" + positionMs);
                    player.rebuildMediaItems(positionMs, playWhenReady);
                    return;
                }
            }
            // The audio-track switch is tried only while decoderRetryCount is at most 2, which
            // means on the first two attempts. The third attempt goes straight to the plain
            // reprepare below.
            if (player.decoderRetryCount <= 2) {
                TrackSelectionHelper helper = player.trackHelper;
                if (helper != null) {
                    PlaybackItem helperPlayer = (PlaybackItem) helper.player;
                    helperPlayer.checkThread();
                    TrackSelectorImpl selector = helperPlayer.trackSelector;
                    if (!(selector instanceof TrackSelectorImpl)) {
                        selector = null;
                    }
                    if (selector != null) {
                        // Only type-1 groups are scanned, and the first track whose MIME type is
                        // not in the list below wins. Its group override replaces any other type-1
                        // overrides before the player is prepared again at its current position.
                        ReadOnlyListIterator groups = helperPlayer.getTracks().groups.listIterator(0);
                        while (groups.hasNext()) {
                            TrackGroupInfo groupInfo = (TrackGroupInfo) groups.next();
                            if (groupInfo.group.type == 1) {
                                int length = groupInfo.length;
                                for (int track = 0; track < length; track++) {
                                    androidx.media3.common.Format trackFormat = groupInfo.getTrackFormat(track);
                                    String mime = trackFormat.sampleMimeType;
                                    // Skip passthrough-only codecs and switch to the first decodable audio track.
                                    if (!ex2.f(mime, "audio/eac3") && !ex2.f(mime, "audio/ac4")
                                            && !ex2.f(mime, "audio/vnd.dts") && !ex2.f(mime, "audio/vnd.dts.hd")
                                            && !ex2.f(mime, "audio/vnd.dts.hd;profile=lbr")
                                            && !ex2.f(mime, "audio/vnd.dts.uhd;profile=p2")) {
                                        Log.d("TrackManager", "Switching to supported audio track " + track + ": " + mime);
                                        SelectorParameters parameters = selector.parameters;
                                        SelectorParametersBuilder builder = new SelectorParametersBuilder(parameters);
                                        builder.clearOverridesOfType(1);
                                        builder.addOverride(new SelectionOverride(groupInfo.group, AppUtils.listOfOne(track)));
                                        selector.setParameters(new SelectorParameters(builder));
                                        ExoMediaPlayer.logEvent(player, "WARN", "retrying after selecting supported audio track");
                                        retryPlayer.prepare();
                                        if (playWhenReady) {
                                            retryPlayer.setPlayWhenReady(true);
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
            // This is the last resort: a full stop, prepare and seek back to the saved position
            // and item index, with play resumed only if it was on before.
            ExoMediaPlayer.logEvent(player, "WARN", "retrying decoder by reprepare at position=" + positionMs);
            retryPlayer.stop();
            retryPlayer.prepare();
            retryPlayer.seekTo(positionMs, retryPlayer.getItemIndex(), false);
            if (playWhenReady) {
                retryPlayer.setPlayWhenReady(true);
            }
        }
    }

    /**
     * Handles only reasons 1 and 2, and only for the active session. It publishes a new seek
     * generation and target position so that listeners can match later state to this seek.
     */
    @Override
    public final void onPositionDiscontinuity(PositionSnapshot oldPosition, PositionSnapshot newPosition, int reason) {
        if (reason == 1 || reason == 2) {
            ExoMediaPlayer player = this.playerCore;
            if (player.exoPlayer == this.session) {
                long fromMs = oldPosition.positionMs;
                long toMs = newPosition.positionMs;
                ExoMediaPlayer.logEvent(player, "INFO", StringBuilders.ofLong(fromMs, "seek fromMs=", " toMs=").append(toMs).append(" reason=").append(reason).toString());
                PlayerMediaItem currentItem = this.session.getCurrentItem();
                if (currentItem != null) {
                    PlayerMediaItem targetItem = newPosition.mediaItem;
                    // When the new position belongs to a different media item than the one the
                    // session now reports, nothing is published. Such a change is left to
                    // onMediaItemTransition.
                    if (targetItem != null && !currentItem.equals(targetItem)) {
                        return;
                    }
                }
                // A negative target is clamped to 0 before it is stored and emitted.
                long seekMs = newPosition.positionMs;
                if (seekMs < 0L) {
                    seekMs = 0L;
                }
                // seekGeneration grows by one per published seek. For example, 4 becomes 5, and a
                // target of -30 ms is sent as SeekEvent(5, 0).
                long generation = this.playerCore.playbackState.seekGeneration + 1L;
                ExoMediaPlayer owner = this.playerCore;
                owner.playbackState = PlaybackSnapshot.copy(owner.playbackState, false, false, false, false, false, null, null, 0L,
                        0L, 0L, false, 0L, generation, seekMs, 0L, false, 106495);
                this.playerCore.emitEvent(new SeekEvent(generation, seekMs));
            }
        }
    }

    /**
     * Forwards the new tracks to the ASS session and logs the group counts per type. When video
     * exists but none is selected, it forces the first video track once per item, then refreshes
     * media info.
     */
    @Override
    public final void onTracksChanged(TrackSet tracks) {
        this.playerCore.bindAssSession(this.session);
        AssSession assSession = this.playerCore.assSession;
        if (assSession != null) {
            assSession.post(new AssSessionTask(assSession, tracks, 19));
        }
        // lastBufferPositionMs is set to the current time only the first time a non-empty track
        // set arrives while it is 0. Later track changes keep the first timestamp.
        if (this.playerCore.lastBufferPositionMs == 0L) {
            Collection groups = tracks.groups;
            if (!groups.isEmpty()) {
                this.playerCore.lastBufferPositionMs = SystemClock.elapsedRealtime();
            }
        }
        ExoMediaPlayer player = this.playerCore;
        ReadOnlyListIterator iterator = tracks.groups.listIterator(0);
        int videoGroups = 0;
        int audioGroups = 0;
        int textGroups = 0;
        // Groups are counted by type: 1 as audio, 2 as video, 3 as text. Other types are not
        // counted.
        while (iterator.hasNext()) {
            int type = ((TrackGroupInfo) iterator.next()).group.type;
            if (type == 1) {
                audioGroups++;
            } else if (type == 2) {
                videoGroups++;
            } else if (type == 3) {
                textGroups++;
            }
        }
        ExoMediaPlayer.logEvent(player, "INFO", "tracks changed ".concat(StringBuilders.ofTwoInts(videoGroups, audioGroups, "videoGroups=", " audioGroups=", " textGroups=").append(textGroups).toString()));
        ExoMediaPlayer owner = this.playerCore;
        // forceReady makes the forcing below happen at most once until onMediaItemTransition
        // clears it.
        if (!owner.forceReady) {
            PlaybackItem exoPlayer = owner.exoPlayer;
            if (exoPlayer != null) {
                ReadOnlyListIterator videoIterator = exoPlayer.getTracks().groups.listIterator(0);
                boolean hasVideoGroup = false;
                boolean hasSelectedVideo = false;
                while (videoIterator.hasNext()) {
                    TrackGroupInfo groupInfo = (TrackGroupInfo) videoIterator.next();
                    if (groupInfo.group.type == 2) {
                        int length = groupInfo.length;
                        // The break only leaves the per-track loop. The outer loop still visits
                        // every group, so hasVideoGroup and hasSelectedVideo cover all video
                        // groups.
                        for (int track = 0; track < length; track++) {
                            if (groupInfo.isSelected() && groupInfo.trackSelected[track]) {
                                hasSelectedVideo = true;
                                break;
                            }
                        }
                        hasVideoGroup = true;
                    }
                }
                // Video is available but nothing was selected: force the first video track once.
                if (hasVideoGroup && !hasSelectedVideo) {
                    owner.forceReady = true;
                    TrackSelectionHelper helper = owner.trackHelper;
                    if (helper != null) {
                        PlaybackItem helperPlayer = (PlaybackItem) helper.player;
                        helperPlayer.checkThread();
                        TrackSelectorImpl selector = helperPlayer.trackSelector;
                        if (!(selector instanceof TrackSelectorImpl)) {
                            selector = null;
                        }
                        if (selector != null) {
                            // The override picks track 0 of the first video group that has at
                            // least one track, after clearing existing type-2 overrides.
                            // forceReady is set even when trackHelper or the selector is missing,
                            // so no second attempt follows for this item.
                            ReadOnlyListIterator groups = helperPlayer.getTracks().groups.listIterator(0);
                            while (groups.hasNext()) {
                                TrackGroupInfo groupInfo = (TrackGroupInfo) groups.next();
                                MediaTrackGroup group = groupInfo.group;
                                if (group.type == 2 && groupInfo.length > 0) {
                                    Log.d("TrackManager", "Forcing video track selection: group=" + group + ", track=0");
                                    SelectorParameters parameters = selector.parameters;
                                    SelectorParametersBuilder builder = new SelectorParametersBuilder(parameters);
                                    builder.clearOverridesOfType(2);
                                    builder.addOverride(new SelectionOverride(groupInfo.group, AppUtils.listOfOne(0)));
                                    selector.setParameters(new SelectorParameters(builder));
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        this.playerCore.notifyMediaInfo(this.session);
    }

    /**
     * Forwards the new size to the ASS session, logs it, logs the session's current video format,
     * and refreshes media info.
     */
    @Override
    public final void onVideoSizeChanged(VideoDimensions videoSize) {
        AssSession assSession = this.playerCore.assSession;
        if (assSession != null) {
            assSession.post(new AssSessionTask(assSession, videoSize, 20));
        }
        ExoMediaPlayer player = this.playerCore;
        int width = videoSize.width;
        int height = videoSize.height;
        float ratio = videoSize.pixelRatio;
        ExoMediaPlayer.logEvent(player, "INFO", StringBuilders.ofTwoInts(width, height, "videoSize ", "x", " ratio=").append(ratio).toString());
        ExoMediaPlayer owner = this.playerCore;
        PlaybackItem playbackItem = this.session;
        playbackItem.checkThread();
        androidx.media3.common.Format format = playbackItem.videoFormat;
        if (format != null) {
            String codecs = format.codecs;
            if (codecs == null) {
                codecs = "?";
            }
            int formatWidth = format.width;
            int formatHeight = format.height;
            float frameRate = format.frameRate;
            // The negated comparison also turns a NaN frame rate into 0, not just negative or zero
            // values.
            if (!(frameRate > 0.0F)) {
                frameRate = 0.0F;
            }
            int bitrate = format.bitrate;
            ConfigSource colorInfo = format.colorInfo;
            String hdr = "SDR";
            // The label comes from the color info: transfer 6 gives "PQ" and transfer 7 gives
            // "HLG". Otherwise a color space of 6 gives "BT2020", and everything else, including
            // missing color info, stays "SDR".
            if (colorInfo != null) {
                int transfer = colorInfo.transfer;
                if (transfer != 6) {
                    if (transfer != 7) {
                        if (colorInfo.colorSpace == 6) {
                            hdr = "BT2020";
                        }
                    } else {
                        hdr = "HLG";
                    }
                } else {
                    hdr = "PQ";
                }
            }
            ExoMediaPlayer.logEvent(owner, "INFO",
                    "videoFormat codec=" + codecs + " res=" + formatWidth + "x" + formatHeight + " fps=" + frameRate + " br=" + bitrate + " hdr=" + hdr + " sar="
                            + format.pixelAspectRatio);
        }
        // Media info is refreshed even when the session has no video format, so size changes
        // always reach notifyMediaInfo.
        this.playerCore.notifyMediaInfo(this.session);
    }
}
