/*
 * Carries out one media load on an mpv-backed MpvPlayerCore, reading and writing many of that
 * shared object's fields. invoke drops the request if the player was released or a newer request
 * id is active, checks ISO support, moves cache-key and cache-stream ownership to the new source,
 * and builds the input path. When a native handle exists it derives cache and demuxer sizes from
 * settings and network type, resets per-load playback state, sets proxy and header options, and
 * issues loadfile with an optional start time. The completion flag is set true at the end unless
 * invoke returns early.
 */
package unnamed;

import com.renvorio.capyplayer.player.cache.VideoCacheStreams;

import dev.jdtech.mpv.MPVLib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Result;
import kotlin.Unit;

public final class PlayerLoadTask implements Task {
    public final MpvPlayerCore player;
    public final long requestId;
    public final BooleanFlag isoSource;
    public final long startPositionMs;
    public final PlaybackSource media;
    public final String sourceUrl;
    public final PreloadHandoff preload;
    public final String proxyUrl;
    public final BooleanFlag completion;

    public PlayerLoadTask(MpvPlayerCore player, long requestId, BooleanFlag isoSource, long startPositionMs, PlaybackSource media, String sourceUrl, PreloadHandoff preload, String proxyUrl, BooleanFlag completion) {
        this.player = player;
        this.requestId = requestId;
        this.isoSource = isoSource;
        this.startPositionMs = startPositionMs;
        this.media = media;
        this.sourceUrl = sourceUrl;
        this.preload = preload;
        this.proxyUrl = proxyUrl;
        this.completion = completion;
    }

    @Override
    public final Object invoke() {
        MpvPlayerCore player = this.player;
        long requestId = this.requestId;
        BooleanFlag isoSource = this.isoSource;
        long startPositionMs = this.startPositionMs;
        PlaybackSource media = this.media;
        String sourceUrl = this.sourceUrl;
        PreloadHandoff preload = this.preload;
        String proxyUrl = this.proxyUrl;
        BooleanFlag completion = this.completion;
        // A newer load request or a release supersedes this one.
        if (player.released.get() || requestId != player.activeRequestId.get()) {
            return Unit.INSTANCE;
        }
        boolean iso = isoSource.value;
        if (iso) {
            MPVLib isoMpv = player.mpv;
            // ISO playback needs the runtime to report capy-iso-version "1". Otherwise the load
            // fails with an IllegalStateException.
            if (!ex2.f(isoMpv != null ? isoMpv.getPropertyString("capy-iso-version") : null, "1")) {
                ErrorUtils.illegalState("ISO playback requires an updated Android MPV runtime; rebuild libmpv-capy.aar");
                return null;
            }
        }
        // These two fields are written before the native handle check, so they change even when no
        // load is issued.
        player.isoPlayback = iso;
        player.requestedStartMs = startPositionMs;
        String cacheKeyValue = media.cacheKey;
        // A null media cache key becomes a null CacheKey, which is still stored and passed to
        // retain below.
        CacheKey cacheKey = cacheKeyValue == null ? null : new CacheKey(cacheKeyValue);
        if (!ex2.f(cacheKey, player.cacheKey)) {
            ((CacheHandle) player.cacheHandle.getValue()).release(player.cacheKey);
        }
        // The old key goes through the release step before this overwrite, so release always sees
        // the previous key and retain the new one.
        player.cacheKey = cacheKey;
        ((CacheHandle) player.cacheHandle.getValue()).retain(cacheKey);
        String previousStream = player.cacheStreamUrl;
        // The previous cache stream is retired before being replaced, even when the new sourceUrl
        // is the same string or null.
        if (previousStream != null) {
            VideoCacheStreams.INSTANCE.retire(previousStream);
        }
        player.cacheStreamUrl = sourceUrl;
        player.preloadSessionId = preload != null ? preload.sessionId : null;
        if (preload != null) {
            MpvPlayerCore.logToApp(player, "INFO", "preload handoff requested session=".concat(preload.sessionId));
        }
        String inputPath;
        // Both branches fall back to media.url when sourceUrl is null; only the ISO branch adds
        // the ISO scheme prefix, so "/sdcard/a.iso" becomes that prefix followed by
        // "/sdcard/a.iso".
        if (iso) {
            if (sourceUrl == null) {
                sourceUrl = media.url;
            }
            inputPath = TypeIdentifier.concat("capy-iso://", sourceUrl);
        } else {
            inputPath = sourceUrl == null ? media.url : sourceUrl;
        }
        Map headers = media.headers;
        long mediaStartMs = media.startPositionMs;
        List audioTracks = media.audioTracks;
        Integer audioTrackIndex = media.audioTrackIndex;
        boolean resume = media.resumePlayback;
        MPVLib mpv = player.mpv;
        // Without a native handle no options are set and nothing is loaded, yet completion is
        // still set true below.
        if (mpv != null) {
            // Options the user set explicitly are not overridden below.
            Iterable userOptions = Checks.userMpvOptions(player.settings);
            ArrayList optionNames = new ArrayList<>(CollectionUtil.sizeOrDefault(userOptions, 10));
            for (BoundsEntry option : (Iterable<BoundsEntry>) userOptions) {
                optionNames.add((String) option.first);
            }
            // Names of options the user set explicitly; each mpv property below is written only
            // when its name is missing from this set.
            Set playerSettings = CollectionOps.toSet(optionNames);
            // The ISO prefix is stripped first so an ISO wrapper around an http or cache URL still
            // counts as remote.
            String normalizedUrl = StringSearchUtil.removePrefix(inputPath, "capy-iso://");
            List remotePrefixes = AppUtils.asListOrEmpty(new String[]{"http://", "https://", "capycache://"});
            boolean remote = false;
            for (Object prefix : remotePrefixes) {
                if (StringPrefixes.startsWith(normalizedUrl, (String) prefix, true)) {
                    remote = true;
                    break;
                }
            }
            SettingsStore settings = player.settings;
            // Memory-only needs a remote URL and a stored mpvCacheOnDisk of false, and is off
            // without a settings store; disk caching also needs diskCacheAvailable. Local files
            // get neither.
            boolean memoryOnly = remote && settings != null && !settings.getBoolean("mpvCacheOnDisk", true);
            boolean cacheOnDisk = remote && !memoryOnly && player.diskCacheAvailable;
            boolean mobile = ValueComparator.isCellular(player.context);
            int capacityMb;
            if (memoryOnly) {
                capacityMb = 0;
            } else {
                BoundsEntry prebuffer;
                if (mobile) {
                    prebuffer = new BoundsEntry("mpvPrebufferCellularMb", 1024);
                } else {
                    prebuffer = new BoundsEntry("mpvPrebufferWifiMb", 2048);
                }
                String key = (String) prebuffer.first;
                int fallback = ((Number) prebuffer.second).intValue();
                // The prebuffer size is the stored value or a default of 1024 MiB on cellular and
                // 2048 MiB otherwise, passed through coerceIn with bounds 128 and 20480;
                // memory-only mode stores 0 instead.
                capacityMb = MathUtils.coerceIn(settings != null ? settings.getInt(key, fallback) : fallback, 128, 20480);
            }
            player.prebufferCapacityMb = capacityMb;
            BoundsEntry demuxerLimits;
            if (!memoryOnly) {
                // Outside memory-only mode both demuxer limits are 64 MiB.
                demuxerLimits = new BoundsEntry(64, 64);
            } else {
                BoundsEntry memoryCache;
                if (mobile) {
                    memoryCache = new BoundsEntry("mpvMemoryCacheCellularMb", 128);
                } else {
                    memoryCache = new BoundsEntry("mpvMemoryCacheWifiMb", 256);
                }
                String key = (String) memoryCache.first;
                int fallback = ((Number) memoryCache.second).intValue();
                int memoryMb = MathUtils.coerceIn(settings != null ? settings.getInt(key, fallback) : fallback, 32, 1024);
                // The back buffer is half the memory cache, capped at 64: a memoryMb of 256 gives
                // 256/64 and 100 gives 100/50.
                demuxerLimits = new BoundsEntry(memoryMb, Math.min(64, memoryMb / 2));
            }
            int demuxerMax = ((Number) demuxerLimits.first).intValue();
            int demuxerBack = ((Number) demuxerLimits.second).intValue();
            if (!playerSettings.contains("cache-on-disk")) {
                mpv.setPropertyString("cache-on-disk", cacheOnDisk ? "yes" : "no");
            }
            if (!playerSettings.contains("demuxer-max-bytes")) {
                mpv.setPropertyString("demuxer-max-bytes", demuxerMax + "MiB");
            }
            if (!playerSettings.contains("demuxer-max-back-bytes")) {
                mpv.setPropertyString("demuxer-max-back-bytes", demuxerBack + "MiB");
            }
            if (!playerSettings.contains("cache-secs")) {
                // The cache keeps 86400 seconds, one day, of media in memory-only mode and 120
                // seconds otherwise.
                mpv.setPropertyString("cache-secs", String.valueOf(memoryOnly ? 86400 : 120));
            }
            MpvPlayerCore.logToApp(player, "INFO",
                    "prebuffer disk=" + cacheOnDisk + " memory=" + memoryOnly + " network=" + (mobile ? "cellular" : "wifi")
                    + " capacityMiB=" + player.prebufferCapacityMb + " demuxerMiB=" + demuxerMax + "/" + demuxerBack);
            String hwdec = mpv.getPropertyString("hwdec");
            // The framedrop policy is applied only when the hwdec property can be read.
            if (hwdec != null) {
                player.applyFramedropPolicy(mpv, hwdec);
            }
            // A negative media start position resets to 0 for the tracked position, the last
            // reported position and the new state.
            player.playbackPositionMs = mediaStartMs >= 0L ? mediaStartMs : 0L;
            player.playbackStarted = false;
            player.playbackCompleted = false;
            player.loadCount += 1L;
            player.seeking = false;
            player.pendingSeekMs = -1L;
            player.pendingSeekTarget = null;
            player.loadSequence.incrementAndGet();
            player.lastReportedPositionMs = player.playbackPositionMs;
            player.chapterList = NoItems.INSTANCE;
            player.retryCount = 0;
            player.lastFailure = null;
            PlayerState state = player.state;
            long loadGeneration = player.state.loadGeneration + 1L;
            // The copied state carries loadGeneration one higher than before, with the positions
            // reset to the new start.
            player.state = PlayerState.copy(state, false, false, false, false, false, null, null, player.playbackPositionMs, 0L,
                    player.lastReportedPositionMs, false, 0L, 0L, 0L, loadGeneration, false, 31367);
            player.emitEvent(new StatusEvent(false));
            player.mediaTitle = null;
            player.trackCount = 0;
            player.tracksLoaded = false;
            player.videoCodec = "";
            player.audioCodec = "";
            player.trackIds.clear();
            // Stall checks and retries still queued from the previous load are removed from the
            // handler and their fields cleared.
            ScheduledCheck pendingStallCheck = player.pendingStallCheck;
            if (pendingStallCheck != null) {
                player.handler.removeCallbacks(pendingStallCheck);
            }
            player.pendingStallCheck = null;
            ScheduledRetry pendingRetry = player.pendingRetry;
            if (pendingRetry != null) {
                player.handler.removeCallbacks(pendingRetry);
            }
            player.pendingRetry = null;
            player.retryScheduled = false;
            player.stallDetected = false;
            // The old awaitingRestart value is read before it is cleared and publishState runs,
            // and restartPending is raised only after publishing.
            boolean wasAwaitingRestart = player.awaitingRestart;
            player.awaitingRestart = false;
            player.bufferedSeconds = 0.0;
            player.publishState();
            if (wasAwaitingRestart) {
                player.restartPending = true;
            }
            player.subtitlesLoaded = false;
            player.externalSubtitles = NoEntries.INSTANCE;
            String proxy = proxyUrl == null ? "" : proxyUrl;
            // A null proxyUrl clears the proxy with an empty string; a failure setting it is
            // caught, so the load goes on.
            try {
                mpv.setPropertyString("http-proxy", proxy);
            } catch (Throwable e) {
                new Result.Failure(e);
            }
            if (!headers.isEmpty()) {
                // Header entries are joined with commas using CommonLambdas(21) for each entry; an
                // empty map writes an empty string so headers from an earlier load are cleared.
                String headerFields = CollectionOps.joinToString((Iterable) headers.entrySet(), ",", null, null, new CommonLambdas(21), 30);
                try {
                    mpv.setOptionString("http-header-fields", headerFields);
                } catch (Throwable e) {
                    new Result.Failure(e);
                }
            } else {
                try {
                    mpv.setOptionString("http-header-fields", "");
                } catch (Throwable e) {
                    new Result.Failure(e);
                }
            }
            double startSec = mediaStartMs / 1000.0;
            String[] command;
            // Only a positive start adds per-file options; zero or a negative start loads with a
            // plain replace.
            if (mediaStartMs > 0L) {
                boolean fastSeek;
                if (resume) {
                    SettingsStore resumeSettings = player.settings;
                    // Fast seeking applies only to a resume and is on unless exactResume is true;
                    // 90500 ms on such a resume gives "start=90.500,hr-seek=no", with Locale.US
                    // keeping the decimal point whatever the device locale.
                    fastSeek = resumeSettings == null || !resumeSettings.getBoolean("exactResume", false);
                } else {
                    fastSeek = false;
                }
                command = new String[]{"loadfile", inputPath, "replace", "0",
                        StringFormatter.concat("start=",
                        String.format(Locale.US, "%.3f",
                        Arrays.copyOf(new Object[]{Double.valueOf(!(startSec < 0.0) ? startSec : 0.0)}, 1)),
                        fastSeek ? ",hr-seek=no" : "")};
            } else {
                command = new String[]{"loadfile", inputPath, "replace"};
            }
            // The load is marked in flight with the latest token and a cleared error before the
            // command is sent.
            player.activeLoadToken = player.latestLoadToken;
            player.loadInFlight = true;
            player.loadError = null;
            mpv.command(command);
            mpv.setPropertyBoolean("pause", false);
            player.audioTracks = audioTracks;
            // An audio selection is queued only for a non-empty track list, pairing the list with
            // its possibly null index.
            player.pendingAudioSelection = !audioTracks.isEmpty() ? new BoundsEntry(audioTracks, audioTrackIndex) : null;
        }
        completion.value = true;
        return Unit.INSTANCE;
    }
}
