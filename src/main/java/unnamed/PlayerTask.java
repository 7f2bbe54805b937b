/*
 * Wraps one deferred job for the player cores: the integer kind picks the job, payload is the
 * object it works on, and argument is its integer input. Kind 0 loads one external subtitle into
 * an MdkPlayerCore and re-reads its media info. Kind 1 handles an mpv event id on an
 * MpvPlayerCore, updating that core's flags, timestamps and playback state and emitting events.
 * Kind 2 passes the argument to a callback. Any other kind reads one value from a settings
 * snapshot table. Only that last branch returns something other than Unit.INSTANCE, and each
 * branch casts payload unchecked, so kind and payload type must match.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.renvorio.capyplayer.nativeplayer.kernel.MdkBridge;
import com.renvorio.capyplayer.nativeplayer.kernel.MdkPlayerCore;

import dev.jdtech.mpv.MPVLib;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Result;

import kotlin.Unit;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Immutable once built; invoke can run any number of times, but kind 1 reads and changes the
 * core's mutable state on each run.
 */
public final class PlayerTask implements Task {
    /**
     * Selects the branch in invoke: 0, 1 and 2 are fixed jobs, and every other value falls through
     * to the table lookup.
     */
    public final int kind;
    /**
     * Cast in invoke to MdkPlayerCore, MpvPlayerCore, ActionFunction2 or SettingsSnapshot,
     * depending on kind; a mismatch fails with ClassCastException.
     */
    public final Object payload;
    /**
     * Means a subtitle stream index, an mpv event id, a callback argument or a list index,
     * depending on kind.
     */
    public final int argument;

    /**
     * Parameter order is argument, kind, payload, not the field order, so positional call sites
     * must follow this order.
     */
    public PlayerTask(int argument, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        // The result is Unit.INSTANCE for kinds 0 to 2 and the looked-up table value otherwise.
        switch (this.kind) {
            case 0: {
                MdkPlayerCore core = (MdkPlayerCore) this.payload;
                int streamIndex = this.argument;
                MdkBridge bridge = core.bridge;
                // Without a bridge nothing can be loaded, so the job ends without touching the
                // subtitle list.
                if (bridge == null)
                    return Unit.INSTANCE;
                // A linear scan that keeps the first entry whose streamIndex equals the argument;
                // later entries with the same index are never used.
                Iterator it = core.externalSubtitles.iterator();
                Object found = null;
                while (it.hasNext()) {
                    Object ele = it.next();
                    if (((ExternalSubtitle) ele).streamIndex == streamIndex) {
                        found = ele;
                        break;
                    }
                }
                ExternalSubtitle entry = (ExternalSubtitle) found;
                if (entry == null) {
                    Log.w("MdkPlayerCore", "External subtitle streamIndex=" + streamIndex + " not in list");
                    return Unit.INSTANCE;
                }
                // Runs before the fingerprint reset and parseMediaInfo, so the parse sees the
                // newly loaded subtitle.
                core.loadExternalSubtitle(bridge, entry);
                // The media info fingerprint is reset after the load and before media info is parsed.
                core.mediaInfoFingerprint = 0;
                core.parseMediaInfo();
                return Unit.INSTANCE;
            }
            // Events arriving after the core is disposed are dropped at once, so no branch below
            // touches a disposed core.
            case 1: {
                MpvPlayerCore core = (MpvPlayerCore) this.payload;
                int eventId = this.argument;
                MPVLib instance;
                if (core.disposed.get())
                    return Unit.INSTANCE;
                switch (eventId) {
                    case 6: {
                        // Apply pending external subtitles
                        Pair2 pair = core.externalSubtitleEntry;
                        // The pending pair is cleared before the mpv check, so if mpv is null the
                        // pending subtitles are dropped, not retried.
                        if (pair != null) {
                            core.externalSubtitleEntry = null;
                            MPVLib mpv = core.mpv;
                            if (mpv != null) {
                                List list = (List) pair.first;
                                Integer selected = (Integer) pair.second;
                                // A LinkedHashSet keeps titles in add order and keeps only one
                                // copy of any title repeated across tracks.
                                LinkedHashSet set = new LinkedHashSet();
                                for (ExternalSubtitle track : (List<ExternalSubtitle>) list) {
                                    // A track is added as selected only when the pair's Integer
                                    // equals its streamIndex; a null selection adds every track
                                    // unselected.
                                    core.addExternalSub(mpv, track, selected != null && track.streamIndex == selected.intValue());
                                    set.add(track.title);
                                }
                                core.externalSubIds = set;
                            }
                        }
                        break;
                    }
                    case 7: { // END_FILE
                        // Frame rate is zeroed and the refresh rate is re-applied on every end,
                        // even when the checks below stop further handling.
                        core.containerFps = 0.0;
                        core.updateRefreshRate();
                        // Ends are ignored once the state is already ended, flagged with an error,
                        // or the file was opened; only an end with none of these becomes a load
                        // failure.
                        if (!core.playbackState.isEnded) {
                            PlaybackState ps = core.playbackState;
                            if (ps.hasError)
                                break;
                            if (core.fileOpen)
                                break;
                            // A set fileLoaded flag absorbs exactly one end event: it is cleared
                            // here, so the next such event falls through to the error path.
                            if (core.fileLoaded) {
                                core.fileLoaded = false;
                                break;
                            }
                            // A blank preloadUrl counts as absent, so the fixed fallback text
                            // becomes the message instead.
                            String msg = core.preloadUrl;
                            if (StringSearchUtil.isBlank(msg)) msg = null;
                            String errorMsg = msg != null ? msg : "Playback ended before the media could be loaded";
                            // Copies the current state with the error text placed in the message
                            // slot; the trailing integer is passed through as given.
                            core.playbackState = PlaybackState.copy(ps, false, false, false, false, true, errorMsg, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 130975);
                            // The error kind is classified from the raw preloadUrl, not from the
                            // fallback text.
                            ErrorKind kind = PlaybackErrorMatcher.classify(core.preloadUrl);
                            MpvPlayerCore.emitLog(core, "ERROR", "end-file without load kind=" + kind + " message=" + errorMsg);
                            core.emitState(new PlaybackError(kind, errorMsg, null));
                        }
                        break;
                    }
                    case 8: { // FILE_LOADED
                        // fileOpen is what later stops end events and gates the event-20 and
                        // event-21 handling.
                        core.fileOpen = true;
                        core.fileLoaded = false;
                        instance = core.mpv;
                        if (instance != null) {
                            Double dur = instance.getPropertyDouble("duration");
                            if (dur != null) {
                                // Seconds become whole milliseconds by truncation, e.g. 5400.75 s
                                // gives 5400750; negative results are raised to 0. The value is
                                // stored in lastBufferedPosition and is what later log lines
                                // report as durationMs.
                                long v = (long) (dur.doubleValue() * 1000.0);
                                if (v < 0) v = 0;
                                core.lastBufferedPosition = v;
                                core.emitState(new DurationChanged(core.lastBufferedPosition));
                            }
                        }
                        instance = core.mpv;
                        if (instance != null) {
                            // Any user-supplied "cache-secs" in the custom mpv options wins, and
                            // the computed value below is skipped.
                            List pairs = CustomMpvOptions.toList(core.settings);
                            boolean hasCustom = false;
                            if (!pairs.isEmpty()) {
                                Iterator iter = pairs.iterator();
                                while (iter.hasNext()) {
                                    Pair2 pair = (Pair2) iter.next();
                                    if (CertUtil.same(pair.first, "cache-secs")) {
                                        hasCustom = true;
                                        break;
                                    }
                                }
                            }
                            if (!hasCustom) {
                                int prebuffer = core.decodeQueueLimit;
                                Double dur = instance.getPropertyDouble("duration");
                                double dv = dur != null ? dur.doubleValue() : 0.0;
                                String sizeStr = instance.getPropertyString("file-size");
                                Long fsize = sizeStr != null ? StringParser.parseLong(10, sizeStr) : null;
                                long fsv = fsize != null ? fsize.longValue() : 0;
                                // 120 is used when duration or file size is unknown or zero, which
                                // also keeps the division below from running with a zero size.
                                int cacheSecs = 120;
                                if (dv > 0.0 && fsv > 0) {
                                    // decodeQueueLimit is treated as a size in MiB and divided by
                                    // the byte rate. Example: limit 64, 3600 s, 4294967296 bytes
                                    // gives ceil(64·3600·1048576/4294967296) = ceil(56.25) = 57 s.
                                    // The result is held between 5 and the clip length rounded up,
                                    // which is itself kept within 5 to 86400.
                                    cacheSecs = (int) ModifierUtil.clamp(Math.ceil(prebuffer * dv * 1024.0 * 1024.0 / fsv), 5.0,
                                            ModifierUtil.clamp(Math.ceil(dv), 5.0, 86400.0));
                                }
                                // Failure to set the property is caught and only logged, so a
                                // rejected value never stops the rest of file-loaded handling.
                                Object result;
                                try {
                                    instance.setPropertyString("cache-secs", String.valueOf(cacheSecs));
                                    result = Unit.INSTANCE;
                                } catch (Throwable e) {
                                    result = new Result.Failure(e);
                                }
                                Throwable err = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                                if (err != null) {
                                    Log.w("MpvPlayerCore", "Failed to set cache-secs", err);
                                }
                                MpvPlayerCore.emitLog(core, "INFO", "prebuffer cacheSecs=" + cacheSecs);
                            }
                        }
                        // Load embedded chapters
                        if (core.embeddedChaptersEnabled) {
                            Object chapList;
                            try {
                                // Any failure, such as malformed JSON or a non-object element,
                                // makes the whole list empty rather than partial.
                                MPVLib mpv = core.mpv;
                                String jsonStr = mpv != null ? mpv.getPropertyString("chapter-list") : null;
                                // A missing property is read as an empty JSON array, giving no
                                // chapters.
                                if (jsonStr == null) jsonStr = "[]";
                                JSONArray arr = new JSONArray(jsonStr);
                                kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, arr.length());
                                ArrayList result = new ArrayList();
                                Iterator ri = range.iterator();
                                while (ri.hasNext()) {
                                    int idx = ((kotlin.collections.IntIterator) ri).nextInt();
                                    Chapter ch = null;
                                    JSONObject obj = arr.getJSONObject(idx);
                                    double time = obj.optDouble("time", -1.0);
                                    // A missing time defaults to -1 and is skipped, as are NaN and
                                    // infinite times, since Math.abs of either is not <=
                                    // Double.MAX_VALUE.
                                    if (Math.abs(time) <= Double.MAX_VALUE && !(time < 0)) {
                                        String title = obj.optString("title");
                                        // Blank titles become the one-based position, e.g. the
                                        // third entry is titled "3".
                                        if (StringSearchUtil.isBlank(title)) {
                                            title = String.valueOf(idx + 1);
                                        }
                                        ch = new Chapter((long) (time * 1000.0), title, null, null);
                                    }
                                    if (ch != null) {
                                        result.add(ch);
                                    }
                                }
                                chapList = result;
                            } catch (Throwable t) {
                                chapList = new Result.Failure(t);
                            }
                            // The parsed chapters are stored in subtitleList, and EmptyList
                            // replaces them when parsing failed.
                            core.subtitleList = (List<Chapter>) (chapList instanceof Result.Failure ? EmptyList.INSTANCE : chapList);
                        }
                        // Tracks and playback state are refreshed before the frame rate and speed
                        // are read and the refresh rate is updated.
                        core.updateTrackList(null);
                        core.refreshPlaybackState();
                        instance = core.mpv;
                        Double cf = instance != null ? instance.getPropertyDouble("container-fps") : null;
                        // Missing properties fall back to 0 fps and speed 1.0, the same values
                        // used when nothing is known.
                        core.containerFps = cf != null ? cf.doubleValue() : 0.0;
                        Double spd = instance != null ? instance.getPropertyDouble("speed") : null;
                        core.speed = spd != null ? spd.doubleValue() : 1.0;
                        core.updateRefreshRate();
                        // A per-core override takes priority, then the setting, then 1 when
                        // neither exists; the chosen value is then passed to setVolume.
                        Integer superRes = core.superResolutionOverride;
                        int srType;
                        if (superRes != null) {
                            srType = superRes.intValue();
                        } else {
                            PlayerSettings settings = core.settings;
                            srType = settings != null ? settings.getInt("mpvSuperResolutionType", 1) : 1;
                        }
                        core.setVolume(srType);
                        // This timestamp is the toLoadedMs point in the one-time startup log
                        // written on a later event 21.
                        core.lastCacheTime = SystemClock.elapsedRealtime();
                        MpvPlayerCore.emitLog(core, "INFO", "file loaded durationMs=" + core.lastBufferedPosition);
                        // reuseCache acts as a once-only flag, so the load-time log is written for
                        // the first loaded file only; seekGeneration of 0 means no start time was
                        // recorded, and the log is skipped.
                        if (!core.reuseCache) {
                            core.reuseCache = true;
                            long gen = core.seekGeneration;
                            if (gen > 0L) {
                                long now = SystemClock.elapsedRealtime();
                                long dur = now - gen;
                                MpvPlayerCore.emitLog(core, "INFO", "loaded totalMs=" + dur);
                                core.lastDuration = now;
                            }
                        }
                        break;
                    }
                    case 20: {
                        // Only takes effect after a file is open. It bumps cacheUntilMs and sets
                        // hdrEnabled, which the next event 21 consumes to seek to the position it
                        // finds.
                        if (core.fileOpen) {
                            core.cacheUntilMs = core.cacheUntilMs + 1;
                            core.hdrEnabled = true;
                            core.seekRequested = false;
                        }
                        break;
                    }
                    case 21: {
                        // seekRequested is set while an event-20 request is outstanding and
                        // cleared again below once a position is found.
                        if (core.hdrEnabled) {
                            core.seekRequested = true;
                        }
                        PlaybackState wasSeeking = core.playbackState;
                        // Before the state becomes ready, an open file marks seekPending; it is
                        // cleared when a position is resolved and no error is set.
                        boolean shouldSetPending = core.fileOpen && !wasSeeking.isReady;
                        if (shouldSetPending) {
                            core.seekPending = true;
                        }
                        // The generation is taken before reading time-pos and compared again
                        // afterwards, so a position read during a newer request is thrown away.
                        long generation = core.requestGeneration.get();
                        boolean canReadTime = core.fileOpen && (core.hdrEnabled || shouldSetPending);
                        Double pos = null;
                        long finalPos;
                        Object finalResult = null;
                        if (canReadTime && (instance = core.mpv) != null) {
                            pos = instance.getPropertyDouble("time-pos");
                        }
                        // A stored pending seek is used only if both its request id and its
                        // generation still match the core's current counters.
                        PositionSnapshot pending = core.pendingSeek;
                        if (pending != null
                                && (pending.requestId != core.requestCounter.get() || pending.generation != generation)) {
                            pending = null;
                        }
                        // The position comes from time-pos when that is finite and non-negative,
                        // else from the still-valid pending seek, and stays unresolved otherwise.
                        if (canReadTime && generation == core.requestGeneration.get()) {
                            if (pos != null) {
                                double p = pos.doubleValue();
                                boolean inRange = Math.abs(p) <= Double.MAX_VALUE && p >= 0;
                                if (!inRange) {
                                    pos = null;
                                }
                            }
                            if (pos != null) {
                                double pp = pos.doubleValue();
                                // Truncated to milliseconds, e.g. 12.3456 s gives 12345 ms.
                                finalPos = (long) (pp * 1000.0);
                                finalResult = finalPos;
                            } else if (pending != null) {
                                finalPos = pending.positionMs;
                                finalResult = finalPos;
                            }
                        }
                        Object resolved = finalResult;
                        if (resolved != null) {
                            core.positionMs = ((Number) resolved).longValue();
                        }
                        // hdrEnabled is cleared even when no position was found; in that case
                        // seekRequested stays set and no seek is issued.
                        if (core.hdrEnabled) {
                            core.hdrEnabled = false;
                            if (resolved != null) {
                                core.seekRequested = false;
                                core.seekToMs(((Number) resolved).longValue());
                            }
                        }
                        // Leaves the trailing integer of the copy as given; the resolved position
                        // is what allows the pending flag to clear.
                        if (shouldSetPending && resolved != null) {
                            PlaybackState ps2 = core.playbackState;
                            if (!ps2.hasError) {
                                core.seekPending = false;
                                core.playbackState = PlaybackState.copy(ps2, false, false, false, false, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, true, 65535);
                            }
                        }
                        // startup: logged once
                        if (!core.startupLogged) {
                            // Set before the start-time check, so with no recorded start time the
                            // startup details are never logged for this core.
                            core.startupLogged = true;
                            long startTime = core.seekGeneration;
                            if (startTime > 0L) {
                                long nowT = SystemClock.elapsedRealtime();
                                long totalStartup = nowT - startTime;
                                long t1 = core.lastTimePos;
                                // "?" marks a phase whose timestamp was never recorded; otherwise
                                // each figure is milliseconds since the start time.
                                String initMs = t1 > 0L ? String.valueOf(t1 - startTime) : "?";
                                long t2 = core.lastCacheTime;
                                String loadedMs = t2 > 0L ? String.valueOf(t2 - startTime) : "?";
                                MpvPlayerCore.emitLog(core, "INFO", "startup totalMs=" + totalStartup + " initMs=" + initMs + " toLoadedMs=" + loadedMs);
                                // decode: decoder details
                                if (core.hasUsableSource()) {
                                    MPVLib mpv = core.mpv;
                                    if (mpv != null) {
                                        String hwdecCurrent = mpv.getPropertyString("hwdec-current");
                                        // A null property prints "?" while an empty string prints
                                        // "no", keeping unknown apart from explicitly off.
                                        if (hwdecCurrent == null) {
                                            hwdecCurrent = "?";
                                        } else if (hwdecCurrent.length() == 0) {
                                            hwdecCurrent = "no";
                                        }
                                        String codec = mpv.getPropertyString("video-codec");
                                        if (codec == null) codec = "?";
                                        String pixfmt = mpv.getPropertyString("video-params/pixelformat");
                                        if (pixfmt == null) pixfmt = "?";
                                        Integer vw = mpv.getPropertyInt("video-params/w");
                                        Integer vh = mpv.getPropertyInt("video-params/h");
                                        String fps = mpv.getPropertyString("container-fps");
                                        if (fps == null) fps = "?";
                                        String gamma = mpv.getPropertyString("video-params/gamma");
                                        if (gamma == null) gamma = "?";
                                        Integer videoBitrate = mpv.getPropertyInt("video-bitrate");
                                        Boolean vdQueue = mpv.getPropertyBoolean("vd-queue-enable");
                                        String threads = mpv.getPropertyString("vd-lavc-threads");
                                        if (threads == null) threads = "?";
                                        String framedrop = mpv.getPropertyString("framedrop");
                                        if (framedrop == null) framedrop = "?";
                                        // Requested and actual decoder/output
                                        String requestedHwdec = mpv.getPropertyString("hwdec");
                                        if (requestedHwdec == null) requestedHwdec = "?";
                                        String vo = mpv.getPropertyString("current-vo");
                                        if (vo == null) vo = "?";
                                        Integer dvProfile = mpv.getPropertyInt("current-tracks/video/dolby-vision-profile");
                                        String colormatrix = mpv.getPropertyString("video-params/colormatrix");
                                        if (colormatrix == null) colormatrix = "?";
                                        // Missing integer properties print as 0 and a missing
                                        // queue flag prints false, so each field is always present
                                        // in the line.
                                        StringBuilder msgBuilder = StringBuilders.newBuilder("decode hwdec=", hwdecCurrent, " codec=", codec, " pixfmt=");
                                        msgBuilder.append(pixfmt).append(" res=").append(vw != null ? vw.intValue() : 0).append("x").append(vh != null ? vh.intValue() : 0)
                                                .append(" fps=").append(fps).append(" gamma=").append(gamma)
                                                .append(" br=").append(videoBitrate != null ? videoBitrate.intValue() : 0)
                                                .append(" queue=").append(vdQueue != null ? vdQueue.booleanValue() : false)
                                                .append(" threads=").append(threads).append(" framedrop=");
                                        // BuilderHelper.appendFields appends its string arguments
                                        // in order, continuing the same key=value sequence.
                                        BuilderHelper.appendFields(msgBuilder, framedrop, " requestedHwdec=", requestedHwdec, " vo=");
                                        msgBuilder.append(vo).append(" dvProfile=").append(dvProfile != null ? dvProfile.intValue() : 0)
                                                .append(" colorMatrix=").append(colormatrix);
                                        core.logInfo(msgBuilder.toString());
                                        // A second, shorter log line pairs the decoder label
                                        // derived from hwdec-current with its raw name.
                                        MpvPlayerCore.emitLog(core, "INFO", FloatHashing.format("decoder video=", MpvPlayerCore.decoderLabel(hwdecCurrent), " name=", hwdecCurrent));
                                    }
                                }
                                // Re-checks the source and mpv separately, so the output line can
                                // be logged even when the decoder line was skipped.
                                if (core.hasUsableSource()) {
                                    MPVLib mpv = core.mpv;
                                    if (mpv != null) {
                                        String vo = mpv.getPropertyString("current-vo");
                                        if (vo == null) vo = "?";
                                        String gpu = mpv.getPropertyString("current-gpu-context");
                                        if (gpu == null) gpu = "?";
                                        String srcGamma = mpv.getPropertyString("video-params/gamma");
                                        if (srcGamma == null) srcGamma = "?";
                                        String srcPrimaries = mpv.getPropertyString("video-params/primaries");
                                        if (srcPrimaries == null) srcPrimaries = "?";
                                        String targetGamma = mpv.getPropertyString("video-target-params/gamma");
                                        if (targetGamma == null) targetGamma = "?";
                                        String targetPrimaries = mpv.getPropertyString("video-target-params/primaries");
                                        if (targetPrimaries == null) targetPrimaries = "?";
                                        String hint = mpv.getPropertyString("target-colorspace-hint");
                                        if (hint == null) hint = "?";
                                        String toneMapping = mpv.getPropertyString("tone-mapping");
                                        if (toneMapping == null) toneMapping = "?";
                                        String gamutMapping = mpv.getPropertyString("gamut-mapping-mode");
                                        if (gamutMapping == null) gamutMapping = "?";
                                        String computePeak = mpv.getPropertyString("hdr-compute-peak");
                                        if (computePeak == null) computePeak = "?";
                                        StringBuilder videoMsg = StringBuilders.newBuilder("video output vo=", vo, " gpuContext=", gpu, " sourceGamma=");
                                        BuilderHelper.appendFields(videoMsg, srcGamma, " sourcePrimaries=", srcPrimaries, " targetGamma=");
                                        BuilderHelper.appendFields(videoMsg, targetGamma, " targetPrimaries=", targetPrimaries, " colorspaceHint=");
                                        BuilderHelper.appendFields(videoMsg, hint, " toneMapping=", toneMapping, " gamutMapping=");
                                        videoMsg.append(gamutMapping).append(" computePeak=").append(computePeak);
                                        core.logInfo(videoMsg.toString());
                                        // The HDR policy line is added only when output
                                        // enhancement is on.
                                        if (core.videoOutput.enhancementEnabled) {
                                            core.logInfo("HDR policy " + core.videoOutput.getHdrStatus(mpv));
                                        }
                                    }
                                }
                                // lastDuration is set to the same instant used for totalMs.
                                core.lastDuration = nowT;
                            }
                        }
                        // The state is refreshed before the snapshot, so the emitted position
                        // event reflects this event's resolved position.
                        core.refreshPlaybackState();
                        PositionChangedEvent snapshot = new PositionChangedEvent(core.positionMs, core.cacheDurationMs, core.seekRanges);
                        core.audioState = snapshot;
                        core.emitState(snapshot);
                        // Until the state is ready, each such event copies it with the third flag
                        // set and emits LoadingState(true) again.
                        if (!core.playbackState.isReady) {
                            core.playbackState = PlaybackState.copy(core.playbackState, false, false, true, false, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 131063);
                            core.emitState(new LoadingState(true));
                        }
                        break;
                    }
                    default:
                        break;
                }
                return Unit.INSTANCE;
            }
            // The argument is forwarded unchanged; any result of fn is discarded and Unit.INSTANCE
            // is returned.
            case 2: {
                ActionFunction2 fn = (ActionFunction2) this.payload;
                fn.invoke(this.argument);
                return Unit.INSTANCE;
            }
            default:
                // Any kind other than 0, 1 or 2 lands here, so payload must then be a
                // SettingsSnapshot whose table is a ValueTable.
                SettingsSnapshot snap = (SettingsSnapshot) this.payload;
                // argument is used as a list index; one outside 0 to size-1 makes get throw
                // IndexOutOfBoundsException.
                return ((ValueTable) snap.table).valuesList.get(this.argument);
        }
    }
}
