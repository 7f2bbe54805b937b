/*
 * Task that starts playback of a prepared episode on an mpv-backed player core. invoke drops the
 * request when the player is disposed or when its generation no longer matches the player's
 * request counter. It then checks ISO support, swaps the cache identity, and resets the player's
 * position, buffering, track and seek state. After pushing cache, proxy and header options to mpv,
 * it issues loadfile. The completion flag is set whenever the generation matched and the ISO check
 * passed, even when no mpv instance exists. Two static helpers choose the prebuffer size from the
 * network type and settings.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.renvorio.capyplayer.player.cache.VideoCacheStreams;

import dev.jdtech.mpv.MPVLib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Result;
import kotlin.Unit;

public final class PlaybackLoader implements Task {
    /**
     * Mutable box read at invoke time, so its value when the task runs, not when the task was
     * created, decides ISO mode.
     */
    public final BooleanValue isoRequest;
    public final long startPosition;
    public final PreparedEpisode media;
    public final String streamUrl;
    public final PreloadSession preload;
    public final String proxy;
    public final BooleanValue completion;
    public final MpvPlayerCore player;
    /**
     * Request number captured at creation; only a task whose generation still equals
     * player.requestCounter does any work.
     */
    public final long generation;

    public PlaybackLoader(
            MpvPlayerCore player,
            long generation,
            BooleanValue isoRequest,
            long startPosition,
            PreparedEpisode media,
            String streamUrl,
            PreloadSession preload,
            String proxy,
            BooleanValue completion) {
        this.player = player;
        this.generation = generation;
        this.isoRequest = isoRequest;
        this.startPosition = startPosition;
        this.media = media;
        this.streamUrl = streamUrl;
        this.preload = preload;
        this.proxy = proxy;
        this.completion = completion;
    }

    @Override
    public final Object invoke() {
        MpvPlayerCore player = this.player;
        long generation = this.generation;
        BooleanValue isoRequest = this.isoRequest;
        long startPosition = this.startPosition;
        PreparedEpisode media = this.media;
        String url = this.streamUrl;
        PreloadSession preload = this.preload;
        String proxy = this.proxy;
        BooleanValue completion = this.completion;

        Unit unit = Unit.INSTANCE;

        // A disposed player or a stale generation returns Unit without touching the player or
        // setting completion.
        if (!player.disposed.get()) {
            if (generation == player.requestCounter.get()) {
                if (isoRequest.value) {
                    MPVLib mpv = player.mpv;
                    // ISO mode needs the runtime to report the property as exactly "1"; a missing
                    // mpv instance or any other value reports the error and returns null, so
                    // completion stays false.
                    String propertyString = mpv != null ? mpv.getPropertyString("capy-iso-version") : null;
                    if (!CertUtil.areEqual(propertyString, "1")) {
                        CoroutineErrors.report("ISO playback requires an updated Android MPV runtime; rebuild libmpv-capy.aar");
                        return null;
                    }
                }
                // These player fields are written before the mpv null check, so they change even
                // when no mpv instance is attached.
                player.isoActive = isoRequest.value;
                player.lastTimePos = startPosition;
                String cacheIdentity = media.videoCacheIdentity;
                VideoCacheIdentity videoCacheIdentity = cacheIdentity != null ? new VideoCacheIdentity(cacheIdentity) : null;

                // The previous identity is released only when the new one differs; acquire then
                // runs for the new identity, which may be null.
                if (!CertUtil.areEqual(videoCacheIdentity, player.currentMedia)) {
                    ((CacheContext) player.subtitleSettingsLazy.getValue()).release(player.currentMedia);
                }
                player.currentMedia = videoCacheIdentity;
                ((CacheContext) player.subtitleSettingsLazy.getValue()).acquire(videoCacheIdentity);
                // Any previous ISO URL is retired before being replaced, even when the new URL is
                // the same one or null.
                String previousIso = player.isoUrl;
                if (previousIso != null) {
                    VideoCacheStreams.INSTANCE.retire(previousIso);
                }
                player.isoUrl = url;
                player.preloadId = preload != null ? preload.id : null;
                if (preload != null) {
                    MpvPlayerCore.emitLog(player, "INFO", "preload handoff requested session=".concat(preload.id));
                }
                url = url != null ? url : media.url;
                String url2 = isoRequest.value ? BuilderHelper.concat("capy-iso://", url) : url;
                Map headers = media.headers;
                long startMs = media.startPositionMs;
                List subtitles = media.externalSubtitles;
                Integer subtitleIndex = media.selectedExternalSubtitleStreamIndex;
                boolean keyframeStart = media.keyframeStart;
                MPVLib mpv2 = player.mpv;
                if (mpv2 != null) {
                    PlayerSettings migrationOutcome = player.settings;
                    // Collects the option names from the user's custom mpv options so the cache
                    // defaults below are skipped for any key the user has set.
                    Iterable settingEntries = CustomMpvOptions.toList(migrationOutcome);
                    ArrayList arrayList = new ArrayList(Collections2.capacityFor(settingEntries, 10));
                    Iterator it = settingEntries.iterator();
                    while (it.hasNext()) {
                        arrayList.add((String) ((Pair2) it.next()).first);
                    }
                    Set overriddenKeys = ListMerge.toSet(arrayList);
                    String strippedUrl = StringSearchUtil.removePrefix(url2, "capy-iso://");
                    List remotePrefixes = ListFactory.listOf(new String[]{"http://", "https://", "capycache://"});
                    // Disk caching only applies to remote streams, and only when enabled
                    boolean diskCache = false;
                    if (!remotePrefixes.isEmpty()) {
                        Iterator it2 = remotePrefixes.iterator();
                        while (true) {
                            if (it2.hasNext()) {
                                if (StringParser.startsWith(strippedUrl, (String) it2.next(), /* ignoreCase = */ true)) {
                                    diskCache = player.diskCacheEnabled;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    boolean isCellularNetwork = isCellularNetwork(player.context);
                    // Stores the prebuffer size in MiB for the current network type, which is also
                    // logged as capacityMiB.
                    player.decodeQueueLimit = prebufferMb(migrationOutcome, isCellularNetwork);

                    if (!overriddenKeys.contains("cache-on-disk")) {
                        mpv2.setPropertyString("cache-on-disk", diskCache ? "yes" : "no");
                    }
                    if (!overriddenKeys.contains("cache-secs")) {
                        mpv2.setPropertyString("cache-secs", "120");
                    }
                    MpvPlayerCore.emitLog(player, "INFO", "prebuffer disk=" + diskCache + " network=" + (isCellularNetwork ? "cellular" : "wifi") + " capacityMiB=" + player.decodeQueueLimit);
                    String propertyString2 = mpv2.getPropertyString("hwdec");
                    if (propertyString2 != null) {
                        // Framedrop policy is applied from the current hwdec value and skipped
                        // when mpv reports none.
                        player.applyFramedropPolicy(mpv2, propertyString2);
                    }
                    // A negative start position is treated as 0, and the cache duration below
                    // starts from this same value.
                    player.positionMs = startMs >= 0 ? startMs : 0L;
                    player.hdrEnabled = false;
                    player.seekRequested = false;
                    player.cacheUntilMs += 1L;
                    player.seekPending = false;
                    player.lastRequestId = -1L;
                    player.pendingSeek = null;
                    player.requestGeneration.incrementAndGet();
                    player.cacheDurationMs = player.positionMs;
                    player.seekRanges = EmptyList.INSTANCE;

                    player.decodeQueueDepth = 0;
                    player.audioState = null;
                    PlaybackState currentState = player.playbackState;
                    // New state is copied from the current one with the start position in both
                    // position slots and playlistRevision raised by one; for example, revision 4
                    // becomes 5.
                    long revision = player.playbackState.playlistRevision + 1L;
                    PlaybackState newState = PlaybackState.copy(
                            currentState, false, false, false, false,
                            false, null, null, player.positionMs,
                            0L, player.cacheDurationMs, false,
                            0L, 0L,
                            0L,
                            revision,
                            false,
                            31367
                    );
                    player.playbackState = newState;
                    player.emitState(new LoadingState(false));
                    player.trackList = null;
                    player.trackListHash = 0;
                    player.tracksLoaded = false;
                    player.preloadUrl = "";
                    player.lastErrorMessage = "";
                    player.loadedSubUrls.clear();

                    // Pending seek and render-probe callbacks are removed from the main handler
                    // before their fields are cleared, so neither runs against the new file.
                    Runnable seekTask = player.seekRequest;
                    if (seekTask != null) {
                        player.mainHandler.removeCallbacks(seekTask);
                    }
                    player.seekRequest = null;
                    RefreshRateTask renderProbePosition = player.renderState;
                    if (renderProbePosition != null) {
                        player.mainHandler.removeCallbacks(renderProbePosition);
                    }
                    player.renderState = null;
                    player.buffering = false;
                    player.pausedForCache = false;

                    // The flag is read before being cleared; if a load was pending, fileLoaded is
                    // set only after the refresh rate has been recomputed with containerFps at 0.
                    boolean wasPending = player.fileLoadedPending;
                    player.fileLoadedPending = false;
                    player.containerFps = 0.0;
                    player.updateRefreshRate();
                    if (wasPending) {
                        player.fileLoaded = true;
                    }
                    player.subtitleDisabled = false;
                    player.externalSubIds = EmptyList.INSTANCE;

                    String proxyValue = proxy != null ? proxy : "";

                    // Failures are caught and wrapped in a discarded Result.Failure, so a rejected
                    // proxy or header value does not stop the load; a null proxy is still sent, as
                    // an empty string, so the property is always overwritten.
                    try {
                        mpv2.setPropertyString("http-proxy", proxyValue);
                    } catch (Throwable e) {
                        new Result.Failure(e);
                    }

                    if (!headers.isEmpty()) {
                        // Headers are joined as key: value pairs separated by commas, so
                        // {Referer=a, Cookie=b} gives "Referer: a,Cookie: b" in map iteration
                        // order; an empty map still sets the option, to an empty string.
                        String headerFields = ListMerge.joinToString(headers.entrySet(), ",", null, null, (kotlin.jvm.functions.Function1<Object, CharSequence>) e -> ((Map.Entry) e).getKey() + ": " + ((Map.Entry) e).getValue(), 30);
                        try {
                            mpv2.setOptionString("http-header-fields", headerFields);
                        } catch (Throwable e) {
                            new Result.Failure(e);
                        }
                    } else {
                        try {
                            mpv2.setOptionString("http-header-fields", "");
                        } catch (Throwable e) {
                            new Result.Failure(e);
                        }
                    }

                    double seconds = startMs / 1000.0;
                    // A positive start adds start=seconds with three decimals, so 65432 ms gives
                    // start=65.432. When keyframeStart is set and settings are missing or
                    // exactResume is off, ,hr-seek=no is appended. A start of 0 or less uses the
                    // plain three-argument form.
                    String[] strArr = startMs > 0 ? new String[]{"loadfile", url2, "replace", "0", FloatHashing.concat("start=", String.format(Locale.US, "%.3f", Arrays.copyOf(new Object[]{Double.valueOf(seconds >= 0.0 ? seconds : 0.0)}, 1)), keyframeStart ? (migrationOutcome == null || !migrationOutcome.getBoolean("exactResume", false)) ? ",hr-seek=no" : "" : "")} : new String[]{"loadfile", url2, "replace"};

                    player.preloadReady = player.stopped;
                    player.preloadRunning = true;
                    player.isoStream = null;
                    mpv2.command(strArr);

                    // Pause is cleared after loadfile, so a file loaded while the player was
                    // paused still starts playing.
                    mpv2.setPropertyBoolean("pause", false);

                    player.trackListEntries = subtitles;
                    // The subtitle pair is stored only for a non-empty list; an empty list leaves
                    // the field null.
                    Pair2 pair22 = subtitles.isEmpty() ? null : new Pair2(subtitles, subtitleIndex);
                    player.externalSubtitleEntry = pair22;
                }
                completion.value = true;
            }
        }
        return unit;
    }

    /** Whether the active network counts as cellular, which selects the mpvPrebufferCellularMb setting. */
    static boolean isCellularNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities networkCapabilities;
        // Counts as cellular only when the active network has TRANSPORT_CELLULAR (0) and neither
        // TRANSPORT_WIFI (1) nor TRANSPORT_ETHERNET (3); a null manager or null capabilities means
        // not cellular.
        boolean isCellularNetwork = !(connectivityManager == null || (networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())) == null || !networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(3));
        return isCellularNetwork;
    }

    /** The prebuffer capacity in MiB that the settings give for the network (MpvPlayerCore.loadMedia sizes the video cache with it too). */
    static int prebufferMb(PlayerSettings migrationOutcome, boolean isCellularNetwork) {
        Pair2 pair2 = isCellularNetwork ? new Pair2("mpvPrebufferCellularMb", 1024) : new Pair2("mpvPrebufferWifiMb", 2048);
        String prebufferKey = (String) pair2.first;
        int defaultMb = ((Number) pair2.second).intValue();
        int configuredMb = migrationOutcome != null ? migrationOutcome.getInt(prebufferKey, defaultMb) : defaultMb;
        // Defaults are 1024 MiB on cellular and 2048 MiB otherwise, and the result is clamped to
        // 128..8192; a setting of 50 gives 128, a setting of 10000 gives 8192, and no settings on
        // Wi-Fi gives 2048.
        return ModifierUtil.coerceIn(configuredMb, 128, 8192);
    }
}
