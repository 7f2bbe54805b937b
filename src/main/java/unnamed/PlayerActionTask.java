/*
 * Bundles many small two-operand actions into one Task type. Each instance holds two untyped
 * operands and a kind number, and invoke casts the operands to the types that kind expects and
 * runs the matching private method. Several kinds drive the MDK or mpv player cores: loading and
 * disposing media, applying subtitle styles, adding external subtitles, reacting to mpv error
 * messages and stopping mpv. The rest are small UI callbacks, such as building a JSON
 * alternative-name map, merging semantics configuration, toggling playback, opening a link and
 * placing a text-selection handle. Operands are never checked, so a kind paired with operands of
 * the wrong types fails with a ClassCastException when invoked.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.textclassifier.TextClassification;
import androidx.collection.ScatterSet;
import androidx.compose.runtime.MutableState;

import com.renvorio.capyplayer.nativeplayer.kernel.MdkBridge;
import com.renvorio.capyplayer.nativeplayer.kernel.MdkPlayerCore;
import com.renvorio.capyplayer.nativeplayer.kernel.NativeCrashHandler;
import com.renvorio.capyplayer.player.cache.VideoCacheStreams;

import dev.jdtech.mpv.MPVLib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Result;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNames;
import kotlinx.serialization.json.internal.JsonException;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

/**
 * Implements Task so one instance can be passed wherever a no-argument action returning Object is
 * expected. Most kinds return Unit.INSTANCE. Kind 0 returns a map, kind 2 a ConfiguredEntry, kind
 * 15 a Boolean, and kind 23 a PackedOffset or null.
 */
public final class PlayerActionTask implements Task {
    /**
     * First operand. Its runtime type depends on kind; for example, it is the MDK core for kinds 3
     * to 8 and the mpv core for kinds 9 and 10.
     */
    public final Object first;
    /**
     * Second operand, cast inside the method that kind selects; its type is likewise fixed by
     * kind.
     */
    public final Object second;
    /**
     * Selects the action in invoke. Values 0 to 24 each map to a dedicated method, and every other
     * value, negative ones included, falls through to removeFeatureListener.
     */
    public final int kind;
    /**
     * Stores the operands as given; nothing checks them against kind until invoke runs and casts
     * them.
     */
    public PlayerActionTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind to 24, so invoke opens the action's URL through host. Only action and host are
     * kept as operands.
     */
    public PlayerActionTask(LinkScope scope, ActionEntry action, ActivityHost host) {
        this.kind = 24;
        this.first = action;
        this.second = host;
    }

    @Override
    public final Object invoke() {
        // The helper's number does not always match kind; for example, kind 23 calls invoke21 and
        // kind 24 calls invoke20.
        switch (kind) {
            case 0: return this.buildNamesMap();
            case 1: return this.mergeSemantics();
            case 2: return this.createEntry();
            case 3: return this.invoke1();
            case 4: return this.invoke2();
            case 5: return this.invoke3();
            case 6: return this.invoke4();
            case 7: return this.invoke5();
            case 8: return this.invoke6();
            case 9: return this.invoke7();
            case 10: return this.requestStop();
            case 11: return this.invokeIfIdle();
            case 12: return this.invoke9();
            case 13: return this.invoke10();
            case 14: return this.invoke11();
            case 15: return this.invoke12();
            case 16: return this.invoke13();
            case 17: return this.invoke14();
            case 18: return this.invoke15();
            case 19: return this.invoke16();
            case 20: return this.invoke17();
            case 21: return this.invoke18();
            case 22: return this.invoke19();
            case 23: return this.invoke21();
            case 24: return this.invoke20();
            default: return this.removeFeatureListener();
        }
    }

    /**
     * Maps every alternative name from a JsonNames annotation to the index of the element that
     * declares it, so a key can be resolved to an element position. Example: element 0 with names
     * {a, b} and element 2 with {c} gives a→0, b→0, c→2, in insertion order because the map is a
     * LinkedHashMap.
     */
    private final Object buildNamesMap() {
        SerialDescriptor descriptor = (SerialDescriptor) first;
        Json format = (Json) second;
        Map map = new LinkedHashMap<>();
        JsonNamesMapKt.namingStrategy(descriptor, format);
        int count = descriptor.getElementsCount();
        for (int index = 0; index < count; index++) {
            Iterable annotations = descriptor.getElementAnnotations(index);
            ArrayList matching = new ArrayList<>();
            for (Object annotation : annotations) {
                if (annotation instanceof JsonNames) {
                    matching.add(annotation);
                }
            }
            // An element counts only when exactly one JsonNames annotation is present; zero or
            // several such annotations leave it out of the map.
            JsonNames alternatives = (JsonNames) (matching.size() == 1 ? matching.get(0) : null);
            if (alternatives != null) {
                String[] names = alternatives.names();
                if (names != null) {
                    for (String name : names) {
                        String kindLabel;
                        // The label affects only the wording of the error message: enum
                        // descriptors say enum value and all others say property.
                        if (CertUtil.areEqual(descriptor.getKind(), SerialKind.ENUM.INSTANCE)) {
                            kindLabel = "enum value";
                        } else {
                            kindLabel = "property";
                        }
                        // The duplicate check runs before put, so the earlier element keeps the
                        // name, and the message looks up that earlier index to name both elements.
                        if (map.containsKey(name)) {
                            throw new JsonException("The suggested name '" + name + "' for " + kindLabel + " "
                                    + descriptor.getElementName(index) + " is already one of the names for " + kindLabel + " "
                                    + descriptor.getElementName(((Number) MapLookup.getValue(name, map)).intValue()) + " in " + descriptor);
                        }
                        map.put(name, index);
                    }
                }
            }
        }
        // When no element declares alternative names, the shared EMPTY map is returned instead of
        // the new empty LinkedHashMap.
        return map.isEmpty() ? EmptyMapHolder.EMPTY : map;
    }

    /**
     * Walks the modifier node chain from tail toward the head through parent links and applies the
     * semantics of every node carrying the 8 bit in kindSet into the configuration held by
     * configHolder. The head's aggregateChildKindSet is tested first, so a chain without such a
     * node is skipped without walking.
     */
    private final Object mergeSemantics() {
        ComposerEvents node = (ComposerEvents) first;
        ImageHolder configHolder = (ImageHolder) second;
        ComposerEvents.NodeChain nodes = node.nodes;
        if ((((ModifierNode) nodes.head).aggregateChildKindSet & 8) != 0) {
            for (ModifierNode current = (ModifierNode) nodes.tail; current != null; current = current.parent) {
                if ((current.kindSet & 8) != 0) {
                    ModifierNode pending = current;
                    EventBuffer stack = null;
                    // Depth-first visit of one node and its delegates: pending is the node being
                    // handled, and stack holds delegates still waiting to be visited.
                    while (pending != null) {
                        if (pending instanceof SemanticsSource) {
                            SemanticsSource source = (SemanticsSource) pending;
                            // A clearing source replaces the holder's value with a fresh config
                            // marked clearing, so anything applied earlier in the walk is no
                            // longer in the config the holder points to.
                            if (source.clearsDescendants()) {
                                SemanticsConfig config = new SemanticsConfig();
                                configHolder.value = config;
                                config.clearing = true;
                            }
                            // The merging flag goes on whichever config the holder holds at this
                            // moment, which is the fresh one if the source also clears.
                            if (source.mergesDescendants()) {
                                ((SemanticsConfig) configHolder.value).merging = true;
                            }
                            source.applySemantics((SemanticsConfig) configHolder.value);
                        } else if ((pending.kindSet & 8) != 0 && pending instanceof DelegatingModifierNode) {
                            ModifierNode delegate = ((DelegatingModifierNode) pending).delegate;
                            int matches = 0;
                            // Scans the delegate list through child links. The first matching
                            // delegate becomes the next pending node. Once a second match appears,
                            // the still-pending one and each later match go onto a stack created
                            // with capacity 16.
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 8) != 0) {
                                    if (++matches == 1) {
                                        pending = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new EventBuffer(new ModifierNode[16]);
                                        }
                                        if (pending != null) {
                                            stack.add(pending);
                                            pending = null;
                                        }
                                        stack.add(delegate);
                                    }
                                }
                            }
                            // With exactly one match, the loop goes straight into that delegate
                            // without touching the stack; in every other case the next node is
                            // popped below.
                            if (matches == 1) {
                                continue;
                            }
                        }
                        // Pops the most recently pushed node, so delegates are visited in reverse
                        // of their push order. An absent or empty stack ends the walk for this
                        // chain node.
                        pending = stack == null || stack.isEmpty() ? null : (ModifierNode) stack.removeAt(stack.size - 1);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Wraps source and config in a ConfiguredEntry, with the shared empty map as the middle
     * argument.
     */
    private final Object createEntry() {
        EntrySource source = (EntrySource) first;
        EntryConfig config = (EntryConfig) second;
        return new ConfiguredEntry(source, EmptyMapHolder.EMPTY, config);
    }

    /**
     * Stores new subtitle settings on the MDK core and, when a bridge exists, resolves them into a
     * style and sends it. Without a bridge only subtitleSettings changes, and
     * appliedSubtitleSettings keeps its old value.
     */
    private final Object invoke1() {
        MdkPlayerCore core = (MdkPlayerCore) first;
        PlayerSettings outcome = (PlayerSettings) second;
        core.subtitleSettings = outcome;
        MdkBridge bridge = core.bridge;
        if (bridge == null) {
            return Unit.INSTANCE;
        }
        ResolvedSubtitleStyle style = ResourceParsingUtils.parseSubtitleStyle(outcome);
        ResolvedSubtitleStyle applied = core.appliedSubtitleSettings;
        // A style equal to the one already applied still goes through the full applySubtitleStyle
        // call in the else branch.
        if (applied == null || !applied.equals(style)) {
            // When only the scale and placement changed, the lighter update is enough.
            if (applied != null && new ResolvedSubtitleStyle(style.scale, applied.fontFamily, applied.fontPath, applied.textColor,
                    applied.outlineWidth, applied.outlineColor, applied.shadowColor, applied.shadowOffset, applied.textOpacity,
                    applied.delaySeconds, style.verticalPosition, applied.alignX, applied.alignY, applied.marginX,
                    applied.marginY, applied.bold, applied.italic, applied.overrideMode, applied.backgroundOpacity).equals(style)) {
                // The copy above takes scale and verticalPosition from the new style and every
                // other field from the applied one. Example: if only scale went from 1.0 to 1.2,
                // the copy equals the new style and this branch runs; a changed color sends the
                // style to applySubtitleStyle instead.
                core.applySubtitleScale(bridge, style);
            } else {
                core.applySubtitleStyle(bridge, style);
            }
        } else {
            core.applySubtitleStyle(bridge, style);
        }
        // Recorded after the bridge call, so the next comparison is made against what was just
        // sent. If either apply call throws, the previous style stays recorded.
        core.appliedSubtitleSettings = style;
        return Unit.INSTANCE;
    }

    /**
     * Tears down the MDK core. It resets playback and seek state, logs a stall summary, cancels
     * handler work, resets the crash handler's active kernel, releases the native bridge and
     * detaches the playback log. The detach result goes back to the caller through holder.value,
     * or null when no log path was attached.
     */
    private final Object invoke2() {
        MdkPlayerCore core = (MdkPlayerCore) first;
        ImageHolder holder = (ImageHolder) second;
        Log.d("MdkPlayerCore", "Disposing MdkPlayerCore");
        // The state is reset through PlaybackState.copy with a fixed mask rather than field by
        // field.
        core.playbackState = PlaybackState.copy(core.playbackState, false, false, false, false, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 65535);
        // prepare receives ++seekRequestCounter as its id, so this bump moves the counter past the
        // last id handed out.
        core.seekRequestCounter++;
        // Clears all seek bookkeeping so that no active or pending seek survives disposal.
        core.activeSeekRequestId = null;
        core.pendingSeekPositionMs = null;
        core.pendingSeekExact = false;
        core.mediaStatus = 0;
        core.seeksOnHold = false;
        core.activeSeekPreserveBufferedFrame = false;
        core.pendingSeekPreserveBufferedFrame = false;
        core.refreshSeekPreserveBufferedFrame = false;
        // The summary is logged only when a load recorded a start time in loadStartMs.
        if (core.loadStartMs > 0L) {
            core.logToMdk("INFO",
                "summary stalls=" + core.stallCount + " stallMs=" + core.stallMs
                    + " droppedTotal=n/a decoder=unknown(api-unavailable)");
        }
        core.logToMdk("INFO", "dispose");
        // The pending task is removed by reference and then dropped.
        // removeCallbacksAndMessages(null) afterwards also clears every other callback and message
        // queued on this handler.
        Runnable task = core.pendingTask;
        if (task != null) core.playbackHandler.removeCallbacks(task);
        core.pendingTask = null;
        core.pendingCompletion = null;
        core.playbackHandler.removeCallbacksAndMessages(null);
        // Sets the crash handler's active kernel back to 0; the load path sets it to 2 when it
        // creates a bridge.
        NativeCrashHandler.INSTANCE.setActiveKernel(0);
        // The field is nulled before release, so core.bridge already reads null if release throws.
        // Any Throwable from release is swallowed so the rest of disposal still runs.
        MdkBridge bridge = core.bridge;
        core.bridge = null;
        if (bridge != null) {
            try {
                bridge.release();
            } catch (Throwable ignored) {}
        }
        core.surface = null;
        core.mediaInfo = null;
        // mediaUrl holds the playback log path stored by the load path, not the media address.
        // Detaching it yields the value returned through holder.
        String url = core.mediaUrl;
        holder.value = url != null ? PlaybackLogStore.INSTANCE.detach(url) : null;
        core.mediaUrl = null;
        return Unit.INSTANCE;
    }

    /**
     * Appends incoming external subtitles whose streamIndex and url both differ from every
     * subtitle already on the core. Example: with existing {3, a.srt}, incoming {3, b.srt} and {5,
     * a.srt} are dropped and {6, c.srt} is added.
     */
    private final Object invoke3() {
        MdkPlayerCore core = (MdkPlayerCore) first;
        ArrayList<ExternalSubtitle> arrayList = (ArrayList<ExternalSubtitle>) second;
        List<ExternalSubtitle> existing = core.externalSubtitles;
        // Both lookup sets are built once from the current list, so each incoming subtitle is
        // checked without rescanning that list.
        ArrayList listA = new ArrayList<>(Collections2.capacityFor(existing, 10));
        Iterator<ExternalSubtitle> iterA = existing.iterator();
        while (iterA.hasNext()) {
            listA.add(Integer.valueOf(((ExternalSubtitle) iterA.next()).streamIndex));
        }
        Set set = ListMerge.toSet(listA);
        List<ExternalSubtitle> existingAgain = core.externalSubtitles;
        ArrayList listB = new ArrayList<>(Collections2.capacityFor(existingAgain, 10));
        Iterator<ExternalSubtitle> iterB = existingAgain.iterator();
        while (iterB.hasNext()) {
            listB.add(((ExternalSubtitle) iterB.next()).url);
        }
        Set names = ListMerge.toSet(listB);
        ArrayList filtered = new ArrayList();
        for (ExternalSubtitle st : arrayList) {
            if (set.contains(st.streamIndex) || names.contains(st.url)) continue;
            filtered.add(st);
        }
        // The list, fingerprint and media info change only when at least one subtitle is new; an
        // all-duplicate batch leaves the core untouched.
        if (!filtered.isEmpty()) {
            core.externalSubtitles = ListMerge.plusAll(core.externalSubtitles, filtered);
            core.mediaInfoFingerprint = 0;
            core.parseMediaInfo();
        }
        return Unit.INSTANCE;
    }

    /**
     * Loads one external subtitle into the MDK bridge. The subtitle is appended to the core's list
     * only when no entry has the same streamIndex, and media info is parsed again afterwards.
     * Without a bridge nothing happens, not even the list update.
     */
    private final Object invoke4() {
        MdkPlayerCore core = (MdkPlayerCore) first;
        ExternalSubtitle track = (ExternalSubtitle) second;
        MdkBridge bridge = core.bridge;
        if (bridge == null) return Unit.INSTANCE;
        List<ExternalSubtitle> tracks = core.externalSubtitles;
        boolean found = false;
        if (tracks == null || !tracks.isEmpty()) {
            Iterator<ExternalSubtitle> it = tracks.iterator();
            while (it.hasNext()) {
                if (it.next().streamIndex == track.streamIndex) {
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            core.externalSubtitles = ListMerge.plusElement(core.externalSubtitles, track);
        }
        // Runs whether or not the track was already listed, so choosing a known track loads it
        // again.
        core.loadExternalSubtitle(bridge, track);
        // Zeroing the fingerprint before parseMediaInfo follows the same pattern as the batch-add
        // path above.
        core.mediaInfoFingerprint = 0;
        core.parseMediaInfo();
        return Unit.INSTANCE;
    }

    /**
     * After a surface attach, turns subtitle rendering back on and reapplies the current subtitle
     * settings on the bridge.
     */
    private final Object invoke5() {
        MdkPlayerCore core = (MdkPlayerCore) first;
        Surface surface = (Surface) second;
        // Runs only for the surface still attached and after the media loaded. A call for a
        // replaced surface does nothing.
        if (!core.mediaLoaded || core.surface != surface) return Unit.INSTANCE;
        MdkBridge bridge = core.bridge;
        if (bridge == null) return Unit.INSTANCE;
        // Any Throwable is logged and swallowed, so a bridge failure here never propagates out of
        // invoke.
        try {
            bridge.setProperty("subtitle", "1");
            core.applyCurrentSubtitleSettings(bridge);
        } catch (Throwable throwable) {
            Log.w("MdkPlayerCore", "Failed to restore subtitles after surface attach", throwable);
        }
        return Unit.INSTANCE;
    }

    /**
     * Loads a prepared episode into the MDK core. It attaches the playback log, logs load
     * metadata, resets stall statistics and track choices, and creates the native bridge on first
     * use. It then resets playback state and configures decoders, buffering, disk cache, proxy,
     * headers, reconnection and subtitles before setMedia and prepare. If the bridge cannot be
     * created, an error state and a DECODER_INIT PlaybackError are emitted and the load stops.
     */
    private final Object invoke6() {
        Unit unit = Unit.INSTANCE;
        MdkPlayerCore core = (MdkPlayerCore) first;
        PreparedEpisode request = (PreparedEpisode) second;
        PlayerSettings outcome = request.settings;
        // playbackLogPath is trimmed, and a blank value counts as absent. A new path is attached;
        // with no new path, the previous one is detached.
        String logPath = outcome != null ? outcome.getString("playbackLogPath", null) : null;
        String newLogPath = null;
        if (logPath != null) {
            String trimmed = StringSearchUtil.trim(logPath).toString();
            if (trimmed.length() > 0) {
                newLogPath = trimmed;
            }
        }
        String oldLogPath = core.mediaUrl;
        core.mediaUrl = newLogPath;
        if (newLogPath != null) {
            PlaybackLogStore.INSTANCE.attach(newLogPath);
        } else if (oldLogPath != null) {
            PlaybackLogStore.INSTANCE.detach(oldLogPath);
        }

        String mediaUrl = request.url;
        Map<String, String> headers = request.headers;
        long startPositionMs = request.startPositionMs;
        int externalCount = request.externalSubtitles.size();
        // decoderNames is joined with | here only for the log line; the same list is later passed
        // to setDecoders as an array.
        String decoderLevels = ListMerge.joinToString(MdkPlayerCore.decoderNames(request.settings), "|", null, null, null, 62);
        // Buffer seconds use the clamp applied to the bridge further down: default 30, range 5 to
        // 600. For example, a setting of 2 logs 5 and a setting of 1000 logs 600.
        Map playbackMeta = ListFactory.mapOf(
            new Pair2("decoderCandidates", decoderLevels),
            new Pair2("decoderActual", "unavailable(libmdk-api)"),
            new Pair2("bufferSecs", String.valueOf(ModifierUtil.clampInt(request.settings != null ? request.settings.getInt("fvpBufferDuration", 30) : 30, 5, 600))),
            new Pair2("diskCache", String.valueOf(request.settings != null ? request.settings.getBoolean("mdkDiskCacheEnabled", true) : true)),
            new Pair2("aspectRatio", core.scalingMode.name()),
            new Pair2("keepLogs", String.valueOf(request.settings != null && request.settings.getBoolean("mdkKeepPlaybackLogs", false)))
        );
        String playbackMetaMsg = PlaybackLogFormatter.formatPlaybackMeta("MDK", mediaUrl, headers, startPositionMs, externalCount, playbackMeta);
        core.logToMdk("INFO", playbackMetaMsg);
        // Stall counters restart for this load, and loadStartMs ends at the current
        // elapsedRealtime; dispose logs its summary only while this is positive.
        core.loadStartMs = 0L;
        core.stallTracking = false;
        core.lastHealthLogMs = 0L;
        core.stallCount = 0;
        core.stallMs = 0L;
        core.stallStartMs = 0L;
        core.loadStartMs = SystemClock.elapsedRealtime();
        core.audioTrackChosenByUser = request.hasExplicitAudioSelection;
        core.subtitleTrackChosenByUser = request.hasExplicitSubtitleSelection;
        String audioLanguage = request.audioLanguageHint;
        // A blank language hint becomes null, while null and non-blank hints pass through
        // unchanged; for example, " " gives null and "en" stays "en".
        core.lastSelectedAudioLanguage = (audioLanguage == null || !StringSearchUtil.isBlank(audioLanguage)) ? audioLanguage : null;
        String subtitleLanguage = request.subtitleLanguageHint;
        core.lastSelectedSubtitleLanguage = (subtitleLanguage == null || !StringSearchUtil.isBlank(subtitleLanguage)) ? subtitleLanguage : null;
        // These embedded track ordinals are applied to the bridge after setMedia, near the end of
        // this method.
        core.pendingAudioTrackIndex = request.selectedEmbeddedAudioOrdinal;
        core.pendingSubtitleTrackIndex = request.selectedEmbeddedSubtitleOrdinal;
        PlayerSettings settings = request.settings;
        // Request settings replace the stored ones only when present, so a request without
        // settings keeps the previous subtitle settings.
        if (settings != null) {
            core.subtitleSettings = settings;
        }
        MdkBridge bridge = core.bridge;
        boolean ok = false;
        // An existing bridge is reused only if it still reports available; otherwise the load ends
        // without creating a replacement.
        if (bridge != null) {
            ok = bridge.isAvailable();
        } else {
            // First load: the crash handler is installed and its active kernel set to 2 before the
            // native bridge is constructed.
            NativeCrashHandler crashHandler = NativeCrashHandler.INSTANCE;
            crashHandler.install();
            crashHandler.setActiveKernel(2);
            if (settings == null) {
                settings = core.subtitleSettings;
            }
            boolean keepLogs = (settings != null ? settings.getBoolean("mdkKeepPlaybackLogs", false) : false);
            // The log level is set before the bridge exists: 3 with mdkKeepPlaybackLogs on, 2
            // otherwise, using the request settings or, failing those, the stored ones.
            MdkBridge.Companion.setLogLevel(keepLogs ? 3 : 2);
            MdkBridge freshBridge = new MdkBridge(core);
            if (freshBridge.isAvailable()) {
                core.bridge = freshBridge;
                core.playbackState = PlaybackState.copy(core.playbackState, false, false, false, false, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 131070);
                // The kind-13 TaskRunner is posted only when no task is pending, so repeated loads
                // do not queue a second copy.
                if (core.pendingTask == null) {
                    TaskRunner task = new TaskRunner(13, core);
                    core.pendingTask = task;
                    core.playbackHandler.post(task);
                }
                ok = true;
            } else {
                Log.e("MdkPlayerCore", "MdkBridge unavailable — libmdk native libraries missing");
                core.playbackState = PlaybackState.copy(core.playbackState, false, false, false, false, true, "libmdk unavailable", null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 130975);
                core.emitEvent(new PlaybackError(ErrorKind.DECODER_INIT, "Failed to initialize libmdk: native libraries unavailable", null));
            }
        }
        if (!ok) return unit;
        // A surface attached before loading is handed to the bridge with the last known video
        // size. Failures here and in updateAspectRatio are only logged.
        Surface surface = core.surface;
        if (surface != null) {
            try {
                MdkBridge b = core.bridge;
                if (b != null) b.setSurface(surface, core.videoWidth, core.videoHeight);
            } catch (Throwable t) {
                Log.w("MdkPlayerCore", "Pre-load surface attach failed", t);
            }
        }
        try { core.updateAspectRatio(); } catch (Throwable t) { Log.w("MdkPlayerCore", "Initial setAspectRatio failed", t); }

        core.externalSubtitles = request.externalSubtitles;
        ExternalSubtitle initialSub = null;
        // Picks the external subtitle whose streamIndex equals
        // selectedExternalSubtitleStreamIndex; the first match wins, and a null selection matches
        // nothing.
        for (ExternalSubtitle t : (List<ExternalSubtitle>) request.externalSubtitles) {
            Integer selected = request.selectedExternalSubtitleStreamIndex;
            if (selected != null && t.streamIndex == selected.intValue()) { initialSub = t; break; }
        }
        // selectedExternalSubtitleId holds the streamIndex of the external subtitle picked by
        // selectedExternalSubtitleStreamIndex, or null when none matches.
        core.selectedExternalSubtitleId = initialSub != null ? Integer.valueOf(initialSub.streamIndex) : null;

        String targetUrl = request.url;
        long durationMs = request.durationMs;

        String firstSubUrl = initialSub != null ? initialSub.url : null;
        MdkBridge activeBridge = core.bridge;
        // A null bridge here ends the load before any media state is reset.
        if (activeBridge == null) return unit;
        // replacingMedia is true when earlier media was loaded or had a known duration or
        // position, for example when a second episode starts after the first has played.
        boolean wasPlaying = core.mediaLoaded || core.lastDuration > 0L || core.lastPosition > 0L;
        core.replacingMedia = wasPlaying;
        // playlistRevision is incremented for every load that reaches this point.
        core.playbackState = PlaybackState.copy(core.playbackState, false, false, false, false, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, core.playbackState.playlistRevision + 1L, false, 32655);
        core.mediaInfo = null;
        core.mediaInfoFingerprint = 0;
        core.tracksAnnounced = false;
        core.activeSubtitleTrackIds = Collections.emptyList();
        core.activeAudioTrackIds = Collections.emptyList();
        core.appliedSubtitleSettings = null;
        core.mediaLoaded = false;
        // opened and wantPlaying are written together under stateLock, so code synchronizing on
        // that lock sees both values change at once.
        synchronized (core.stateLock) {
            core.opened = false;
            core.wantPlaying = true;
        }
        core.activeSeekRequestId = null;
        core.pendingSeekPositionMs = null;
        core.pendingSeekExact = false;
        core.mediaStatus = 0;
        core.seeksOnHold = false;
        core.activeSeekPreserveBufferedFrame = false;
        core.pendingSeekPreserveBufferedFrame = false;
        core.refreshSeekPreserveBufferedFrame = false;
        core.externalSubtitleLoaded = false;
        core.lastMediaEvent = "";
        // Negative duration and start position clamp to 0. pendingRestart is set only for a start
        // after 0 ms; for example, startPositionMs 90000 sets position and buffered to 90000 and
        // pendingRestart to true.
        if (durationMs < 0L) durationMs = 0L;
        core.fallbackDuration = durationMs;
        core.cachedDurationMs = 0L;
        long seekTarget = startPositionMs;
        if (seekTarget < 0) seekTarget = 0L;
        core.lastDuration = durationMs;
        core.lastPosition = seekTarget;
        core.lastBuffered = seekTarget;
        core.pendingRestart = seekTarget > 0L;
        core.pendingCompletion = null;
        core.playbackState = PlaybackState.copy(core.playbackState, false, false, false, false, false, null, null, core.lastPosition, core.lastDuration, core.lastBuffered, false, 0L, 0L, 0L, 0L, false, 129279);
        core.nearEndReported = false;
        core.subtitlesDisabled = false;

        PlayerSettings activeSettings = core.subtitleSettings;
        List<String> decodersList = MdkPlayerCore.decoderNames(activeSettings);
        String[] decoders = (String[]) decodersList.toArray(new String[0]);
        activeBridge.setDecoders(0, decoders);
        int bufferSecs = activeSettings != null ? activeSettings.getInt("fvpBufferDuration", 30) : 30;
        int clamped = ModifierUtil.clampInt(bufferSecs, 5, 600);
        // The range runs from 1000 ms up to the clamped seconds times 1000; the default of 30
        // gives 1000 to 30000 ms.
        activeBridge.setBufferRange(1000L, clamped * 1000L);
        MdkBridge.Globals companion = MdkBridge.Companion;
        // Disk-cache options go through the companion rather than this bridge instance.
        // cache.disk.io defaults to 1 when there are no settings or the flag is unset, and a blank
        // cache directory is not sent.
        companion.setGlobalIntOption("cache.disk.io", activeSettings != null ? (activeSettings.getBoolean("mdkDiskCacheEnabled", true) ? 1 : 0) : 1);
        String diskDir = activeSettings != null ? activeSettings.getString("mdkDiskCacheDir", null) : null;
        if (diskDir != null) {
            String trimmedDir = StringSearchUtil.trim(diskDir).toString();
            if (trimmedDir.length() > 0) {
                companion.setGlobalOption("cache.disk.io.dir", trimmedDir);
            }
        }
        // The proxy is looked up only when useSystemProxy is on. Otherwise an empty value is
        // written, replacing whatever an earlier load set.
        String proxyUrl = activeSettings != null && activeSettings.getBoolean("useSystemProxy", false) ? SystemProxyDetector.getSystemProxyForUrl(targetUrl) : null;
        activeBridge.setProperty("avio.http_proxy", proxyUrl != null ? proxyUrl : "");
        // Each header becomes one "Key: Value\r\n" line; for example, {Referer: x} gives "Referer:
        // x\r\n". An empty map writes an empty string, which clears headers from a previous load.
        if (!headers.isEmpty()) {
            StringBuilder headerBuilder = new StringBuilder();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                StringBuilders.appendAll(headerBuilder, header.getKey(), ": ", header.getValue(), "\r\n");
            }
            activeBridge.setProperty("avio.headers", headerBuilder.toString());
        } else {
            activeBridge.setProperty("avio.headers", "");
        }
        activeBridge.setProperty("avio.reconnect", "1");
        activeBridge.setProperty("avio.reconnect_streamed", "1");
        activeBridge.setProperty("avio.reconnect_on_network_error", "1");
        activeBridge.setProperty("avio.reconnect_delay_max", "30");
        activeBridge.setProperty("auto_load", "0");
        // Without settings, a default ResolvedSubtitleStyle drives both the initial font and the
        // initial style.
        ResolvedSubtitleStyle initialStyle = activeSettings != null ? ResourceParsingUtils.parseSubtitleStyle(activeSettings) : new ResolvedSubtitleStyle();

        Object unitResult;
        // A font failure is captured as Result.Failure and logged, so it never aborts the load.
        try {
            core.applySubtitleFont(activeBridge, initialStyle);
            unitResult = Unit.INSTANCE;
        } catch (Throwable th) {
            unitResult = new Result.Failure(th);
        }
        Throwable fontFail = unitResult instanceof Result.Failure ? ((Result.Failure) unitResult).exception : null;
        if (fontFail != null) {
            Log.w("MdkPlayerCore", "Failed to apply initial subtitle font", fontFail);
        }

        activeBridge.setMedia(targetUrl);
        core.logToMdk("INFO", "loadMedia setMedia startMs=" + startPositionMs + " hasExternalSub=" + (firstSubUrl != null));

        String subUrl = firstSubUrl;
        // A non-blank external subtitle url is set as media for type 3, the same type used below
        // for subtitle tracks, and externalSubtitleLoaded records that it was set.
        if (subUrl != null && !StringSearchUtil.isBlank(subUrl)) {
            activeBridge.setMediaForType(subUrl, 3);
            core.externalSubtitleLoaded = true;
        }

        activeBridge.setProperty("subtitle", "1");
        activeBridge.setProperty("subtitle.size", "vo");
        Object otherUnitResult;
        try {
            ResolvedSubtitleStyle style = initialStyle;
            // appliedSubtitleSettings is recorded only if applySubtitleStyle returns normally; a
            // failure is logged and leaves it null from the reset above.
            core.applySubtitleStyle(activeBridge, style);
            core.appliedSubtitleSettings = style;
            otherUnitResult = Unit.INSTANCE;
        } catch (Throwable th2) {
            otherUnitResult = new Result.Failure(th2);
        }
        Throwable applyErr = otherUnitResult instanceof Result.Failure ? ((Result.Failure) otherUnitResult).exception : null;
        if (applyErr != null) {
            Log.w("MdkPlayerCore", "Failed to apply initial subtitle settings", applyErr);
        }

        // A non-negative audio ordinal is activated for type 1 and mirrored in
        // activeAudioTrackIds; null or negative leaves audio selection to the bridge.
        Integer audioIdx = core.pendingAudioTrackIndex;
        if (audioIdx != null && audioIdx.intValue() >= 0) {
            int[] audios = new int[]{audioIdx.intValue()};
            core.activeAudioTrackIds = ListFactory.listOf(audioIdx.intValue());
            activeBridge.setActiveTracks(1, audios);
        }
        Integer subIdx = core.pendingSubtitleTrackIndex;
        // An ordinal of -1 turns subtitles off: any external subtitle is unloaded by setting empty
        // media, and an empty active track set is sent.
        if (subIdx != null && subIdx.intValue() == -1) {
            if (core.selectedExternalSubtitleId != null) {
                activeBridge.setMediaForType("", 3);
                core.selectedExternalSubtitleId = null;
                core.externalSubtitleLoaded = false;
            }
            core.activeSubtitleTrackIds = Collections.emptyList();
            core.subtitlesDisabled = true;
            activeBridge.setActiveTracks(3, new int[0]);
        } else if (subIdx != null && subIdx.intValue() >= 0 && core.selectedExternalSubtitleId == null) {
            activeBridge.setProperty("subtitle", "1");
            core.activeSubtitleTrackIds = ListFactory.listOf(subIdx);
            activeBridge.setActiveTracks(3, new int[]{subIdx.intValue()});
        }

        // prepare receives the start position and a fresh id from the pre-incremented counter; for
        // example, counter 4 sends id 5.
        activeBridge.prepare(startPositionMs, ++core.seekRequestCounter);
        return unit;
    }

    /**
     * Handles an mpv error message. It stores the message in preloadUrl and ignores it after
     * dispose, when blank, or when equal to lastErrorMessage. Otherwise it treats the message as a
     * failed external subtitle, an ISO failure or a file error.
     */
    private final Object invoke7() {
        MpvPlayerCore core = (MpvPlayerCore) first;
        String rsId = (String) second;
        core.preloadUrl = rsId;
        if (core.disposed.get() || StringSearchUtil.isBlank(rsId) || rsId.equals(core.lastErrorMessage)) {
            return Unit.INSTANCE;
        }

        // Find the external subtitle whose URL appears in the message.
        Iterator<ExternalSubtitle> matchIt = core.trackListEntries.iterator();
        ExternalSubtitle matchedTrack = null;
        while (matchIt.hasNext()) {
            ExternalSubtitle candidate = matchIt.next();
            if (!StringSearchUtil.isBlank(candidate.url) && StringSearchUtil.contains(rsId, candidate.url, false)) {
                matchedTrack = candidate;
                break;
            }
        }

        String url = matchedTrack != null ? matchedTrack.url : null;
        if (url != null) {
            // add returns false for a URL already in the set, so each failing subtitle URL emits
            // SubtitleLoadError once.
            if (core.loadedSubUrls.add(url)) {
                core.emitState(new SubtitleLoadError(url, "External subtitle failed to load"));
            }
        } else if (core.isoActive && (StringSearchUtil.contains(rsId, "Encrypted Blu-ray ISO", true)
                || StringSearchUtil.contains(rsId, "Encrypted DVD ISO", true)
                || StringSearchUtil.contains(rsId, "ISO playback failed", true))) {
            // The error is set once. If an error is already showing, the ISO stream is not retired
            // and no second stop command is sent.
            if (!core.playbackState.hasError) {
                core.setError(rsId);
                String iso = core.isoUrl;
                if (iso != null) {
                    VideoCacheStreams.INSTANCE.retire(iso);
                }
                MPVLib mpv = core.mpv;
                if (mpv != null) {
                    mpv.command(new String[]{"stop"});
                }
            }
        } else if (MpvPlayerCore.containsFileError(rsId)) {
            String lower = rsId.toLowerCase(Locale.ROOT);
            // A codec-open failure is shown only if playback is still stuck at this position 4 s
            // later, while mpv tries another decoder. This replaces any retry still pending.
            if (StringSearchUtil.contains(lower, "could not open codec", false)) {
                Runnable pending = core.seekRequest;
                if (pending != null) {
                    core.mainHandler.removeCallbacks(pending);
                }
                long positionMs = core.positionMs;
                // The DeferredAction captures the position at failure time and the message. It is
                // stored in seekRequest so a later codec error can cancel it.
                DeferredAction rsNew = new DeferredAction(2, positionMs, core, rsId);
                core.seekRequest = rsNew;
                core.mainHandler.postDelayed(rsNew, 4000L);
            } else {
                // Every other file error is reported at once, with no delay.
                core.setError(rsId);
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Sends mpv a stop while it is busy or preloading, and returns a completion signal through
     * callback.value. A stop already in progress reuses core.isoStream and sends no second stop.
     * If mpv already reports idle with no path and an empty playlist, the signal completes right
     * away and preloadRunning is cleared. With no mpv, or mpv idle and not preloading,
     * callback.value is left unchanged.
     */
    private final Object requestStop() {
        MpvPlayerCore core = (MpvPlayerCore) first;
        ImageHolder callback = (ImageHolder) second;

        MPVLib mpv = core.mpv;
        if (mpv != null && (core.preloadRunning || !CertUtil.areEqual(mpv.getPropertyBoolean("idle-active"), Boolean.TRUE))) {
            CompletionSignal d = core.isoStream;
            if (d == null) {
                d = new CompletionSignal();
                core.isoStream = d;
                mpv.command(new String[]{"stop"});
            }
            callback.value = d;
            if (CertUtil.areEqual(mpv.getPropertyBoolean("idle-active"), Boolean.TRUE)
                    && mpv.getPropertyString("path") == null) {
                Integer playlistCount = mpv.getPropertyInt("playlist-count");
                if (playlistCount != null && playlistCount.intValue() == 0) {
                    core.preloadRunning = false;
                    Completion dd = (CompletionSignal) callback.value;
                    if (dd != null) dd.complete(Unit.INSTANCE);
                }
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * onTap runs only when the pending count reads 0 at the moment of the call; a nonzero count
     * drops the tap rather than deferring it.
     */
    private final Object invokeIfIdle() {
        TapGate listener = (TapGate) first;
        Task onTap = (Task) second;
        if (((AtomicInteger) listener.pendingCount).get() == 0) {
            onTap.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards only the query string of the request to block.
     */
    private final Object invoke9() {
        ActionFunction2 block = (ActionFunction2) first;
        SearchRequest request = (SearchRequest) second;
        block.invoke(request.query);
        return Unit.INSTANCE;
    }

    /**
     * The step runs before the flag collapses, so if run throws, expanded keeps its value.
     */
    private final Object invoke10() {
        MigrationStep step = (MigrationStep) first;
        ControlFlags flags = (ControlFlags) second;
        step.run();
        flags.expanded.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * The drag position is cleared before onSeekEnd runs, so the state already shows no drag when
     * the callback fires.
     */
    private final Object invoke11() {
        PlayerProgressThumbnailState state = (PlayerProgressThumbnailState) first;
        MutableState dragPos = (MutableState) second;
        dragPos.setValue(null);
        state.onSeekEnd.invoke();
        return Unit.INSTANCE;
    }

    /**
     * True only when the status is READY and the controller's pending action is not active.
     */
    private final Object invoke12() {
        ReadinessHolder holder = (ReadinessHolder) first;
        PlayerController playerController = (PlayerController) second;
        return ((StatusBox) holder.status).value == PlaybackStatus.READY && !playerController.pendingAction.isActive();
    }

    /**
     * Sets lastPlaying to false before markUpdated(true) is called.
     */
    private final Object invoke13() {
        ReadyTracker tracker = (ReadyTracker) first;
        MutableState lastPlaying = (MutableState) second;
        lastPlaying.setValue(Boolean.FALSE);
        tracker.markUpdated(true);
        return Unit.INSTANCE;
    }

    /**
     * The reporter hears that playback ended before playFailed runs.
     */
    private final Object invoke14() {
        PlaybackReporter reporter = (PlaybackReporter) first;
        Task playFailed = (Task) second;
        reporter.onPlaybackEnded();
        playFailed.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Toggles playback from the current UI snapshot: while playing it calls pause, and otherwise
     * it calls prepare.
     */
    private final Object invoke15() {
        BooleanState isPlaying = (BooleanState) first;
        PlaybackController controller = (PlaybackController) second;
        if (((PlayerUiSnapshot) isPlaying.getValue()).isPlaying) {
            controller.pause();
        } else {
            controller.prepare();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the string operand unchanged to block.
     */
    private final Object invoke16() {
        ActionFunction2 block = (ActionFunction2) first;
        String root = (String) second;
        block.invoke(root);
        return Unit.INSTANCE;
    }

    /**
     * Calls the action once for every element of the ScatterSet by reading its metadata words
     * directly. Each long holds eight one-byte slot entries; a byte below 128 marks a slot whose
     * element sits at elements[word * 8 + byte position].
     */
    private final Object invoke17() {
        ScatterSet mapToVisit = (ScatterSet) first;
        ActionFunction2 onLanguageSelected = (ActionFunction2) second;
        Object[] objArr2 = mapToVisit.elements;
        long[] jArr = mapToVisit.metadata;
        int length = jArr.length - 2;
        if (length >= 0) {
            int i6 = 0;
            while (true) {
                long j6 = jArr[i6];
                // Words that fail this bit test are skipped without looking at their slots.
                if ((((~j6) << 7) & j6 & 0x8080808080808080L) != -9187201950435737472L) {
                    // Before the last word this is 8. At index length the shifted sign bit is 1,
                    // which gives 7, and the loop then stops through the break below.
                    int i7 = 8 - ((~(i6 - length)) >>> 31);
                    for (int i8 = 0; i8 < i7; i8++) {
                        // The low byte belongs to the current slot, and shifting right by 8 moves
                        // the next slot's byte into place.
                        if ((0xffL & j6) < 128L) {
                            onLanguageSelected.invoke(objArr2[(i6 << 3) + i8]);
                        }
                        j6 >>= 8;
                    }
                    if (i7 != 8) {
                        break;
                    }
                }
                if (i6 == length) {
                    break;
                }
                i6++;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens the intent carried by the classification through a PendingIntent. The text's hashCode
     * serves as the request code, or 0 when there is no text.
     */
    private final Object invoke18() {
        Context context = (Context) first;
        TextClassification classification = (TextClassification) second;
        String label = classification.getText();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, label != null ? label.hashCode() : 0, classification.getIntent(), 201326592);
        try {
            // A cancelled PendingIntent is caught so the call always returns Unit.
            pendingIntent.send();
        } catch (PendingIntent.CanceledException ignored) {
            // A cancelled intent has nothing left to start.
        }
        return Unit.INSTANCE;
    }

    private final Object invoke19() {
        return this.launchRs();
    }

    private final Object invoke21() {
        return this.computeRs();
    }

    /**
     * Opens a URL target with an ACTION_VIEW intent through the host's context; other target types
     * do nothing.
     */
    private final Object invoke20() {
        ActionEntry action = (ActionEntry) first;
        ActivityHost host = (ActivityHost) second;

        ActionTarget target = action.target;
        if (target instanceof UrlTarget) {
            // A missing handler is rethrown as IllegalArgumentException, which this outer catch
            // swallows together with any such exception from Uri.parse, so a link that cannot open
            // returns normally.
            try {
                String url = ((UrlTarget) target).url;
                try {
                    host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    throw new IllegalArgumentException(FloatHashing.concat("Can't open ", url, "."), e);
                }
            } catch (IllegalArgumentException e2) {
                // ignore
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Unregisters the display feature consumer from the holder's registry; this is reached for any
     * kind outside 0 to 24.
     */
    private final Object removeFeatureListener() {
        ListenerHolder holder = (ListenerHolder) first;
        DisplayFeatureConsumer consumer = (DisplayFeatureConsumer) second;

        ((ListenerRegistry) holder.registry).removeListener(consumer);
        return Unit.INSTANCE;
    }

    /**
     * Starts block inside an ActionCoroutine on scope with CoroutineStart.UNDISPATCHED, so it
     * begins on the calling thread and runs there until its first suspension.
     */
    private final Object launchRs() {
        CoroutineScope scope = (CoroutineScope) first;
        ActionFunction2 block = (ActionFunction2) second;

        ActionCoroutine coroutine = new ActionCoroutine(block, null, 18);
        Launcher.launch(scope, null, CoroutineStart.UNDISPATCHED, coroutine, 1);
        return Unit.INSTANCE;
    }

    /**
     * Computes a layout position for the dragged selection handle. X is the drag position's layout
     * X clamped to the horizontal span of the line holding the handle's selection offset, and Y is
     * that line's vertical middle. The unspecified value is returned when there is no drag
     * position, text, handle, layout or text reference, or when the drag X is too far from the
     * line.
     */
    private final Object computeRs() {
        TextSelectionController dragState = (TextSelectionController) first;
        long targetPx = ((PackedSize) ((MutableState) second).getValue()).packed;

        PackedOffset offset = dragState.dragPosition();
        long result = 9205357640488583168L; // default for Unspecified
        if (offset != null) {
            long o = offset.packedValue;
            StyledText text = dragState.visibleText();
            if (text != null && text.text.length() != 0) {
                SelectionHandle anchor = (SelectionHandle) dragState.draggingHandle.getValue();
                int anchorInt = anchor == null ? -1 : SelectionHandleMappings.$SwitchMap$unnamed$SelectionHandle[anchor.ordinal()];
                int targetOffset;
                if (anchorInt != -1) {
                    // Mappings 1 and 2 take the high 32 bits of the selection and mapping 3 the
                    // low 32 bits. Any other mapping hits noBranchMatched and returns null.
                    if (anchorInt != 1 && anchorInt != 2) {
                        if (anchorInt != 3) {
                            WhenErrors.noBranchMatched();
                            return null;
                        }
                        long selection = dragState.fieldValue().selection;
                        int endInc = u86.c;
                        targetOffset = (int) (selection & 0xFFFFFFFFL);
                    } else {
                        long selection = dragState.fieldValue().selection;
                        int end = u86.c;
                        targetOffset = (int) (selection >> 32);
                    }

                    TextLayoutHolder layoutState = dragState.layoutState;
                    if (layoutState == null) return new PackedOffset(result);
                    LayoutResultInfo layoutResult = layoutState.layoutResult();
                    if (layoutResult == null) return new PackedOffset(result);
                    TextLayoutHolder layoutState2 = dragState.layoutState;
                    if (layoutState2 == null) return new PackedOffset(result);
                    StyledText textRef = (StyledText) layoutState2.delegate.text;
                    if (textRef == null) return new PackedOffset(result);

                    // The original offset is mapped into transformed text and clamped to 0 through
                    // the text length, so lineForOffset always gets a valid offset.
                    int clamped = ModifierUtil.clampInt(dragState.offsetMapping.originalToTransformed(targetOffset), 0, textRef.text.length());
                    float targetX = Float.intBitsToFloat((int) (layoutResult.toLayoutPosition(o) >> 32));
                    LayoutSnapshot layoutInfo = layoutResult.layout;
                    LineMetrics cursorRect = layoutInfo.lines;
                    int lineIndex = cursorRect.lineForOffset(clamped);
                    float lineLeft = layoutInfo.lineLeft(lineIndex);
                    float lineRight = layoutInfo.lineRight(lineIndex);
                    // Clamping between the min and max of lineLeft and lineRight works whichever
                    // of the two is larger.
                    float snappedX = ModifierUtil.clampFloat(targetX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                    // The point is kept when targetPx is zero or the drag X lies within half the
                    // width held in targetPx's high 32 bits. Example: width 100 and a line from 0
                    // to 200 with drag X 260 snaps to 200; the gap of 60 exceeds 50, so the result
                    // stays unspecified.
                    if (!(!PackedSize.areEqual(targetPx, 0L) && Math.abs(targetX - snappedX) > (int) (targetPx >> 32) / 2)) {
                        float top = cursorRect.lineTop(lineIndex);
                        float snappedY = (cursorRect.lineBottom(lineIndex) - top) / 2.0F + top;
                        long packedX = (long) Float.floatToRawIntBits(snappedX);
                        long packedY = (long) Float.floatToRawIntBits(snappedY);
                        // Packs the float bits of X into the high half and of Y into the low half,
                        // the same layout used to read targetX above.
                        result = (packedX << 32) | (packedY & 0xFFFFFFFFL);
                    }
                }
            }
        }
        return new PackedOffset(result);
    }
}
