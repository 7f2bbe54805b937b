package unnamed;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * What the screen's automatic kernel fallback decides from: the kernel that runs, the one the
 * settings pick after an error, the kernels a handoff already tried, and whether a fallback ran.
 */
public final class KernelFallbackContext {
    public final PlaybackController kernel;
    public final PlayerLaunchPayload payload;
    public final KernelType currentKernel;
    public final KernelType preferredFallback;
    public final Options options;
    public final Set<KernelType> disabled = new HashSet<>();
    public final BooleanState autoFallbackDone = Colors.mutableStateOf(Boolean.FALSE);
    public final BooleanState lastFallback = Colors.mutableStateOf(null);

    /** The launch's player settings. */
    public static final class Options {
        public final Map values;

        public Options(Map values) {
            this.values = values;
        }
    }

    public KernelFallbackContext(PlaybackController kernel, PlayerLaunchPayload payload, KernelType currentKernel, KernelType preferredFallback) {
        this.kernel = kernel;
        this.payload = payload;
        this.currentKernel = currentKernel;
        this.preferredFallback = preferredFallback;
        this.options = new Options(payload.playerSettings);
        if (payload.kernelHandoff != null) {
            for (String tried : payload.kernelHandoff.attemptedKernels) disabled.add(KernelType.valueOf(tried));
        }
    }

    /** The launch again, for the episode that plays now. */
    public PlayerLaunchPayload createPayload(EpisodeSnapshot now, PlaybackReporter reporter) {
        boolean sameEpisode = CertUtil.equal(now.episodeId, payload.currentEpisodeId);
        // Every field but the episode's is kept; another episode is the media item, its stream is
        // resolved afresh under the media source and play session its reports carry.
        int keep = ~(2 | 4 | 2048 | 4096 | 8192) & (sameEpisode ? -1 : ~(1 | 32 | 16384 | 134217728));
        return PlayerLaunchPayload.copy(payload, now.episodeId, now.seasonId, now.episodeId, null, reporter.mediaSourceId, null, null, null, null, now.title,
                now.index, now.episodeNumber, null, null, null, null, null, null, null, null, null, reporter.playSessionId, 0L, null, null, null, null, keep, 63);
    }

    /** What the next kernel takes over: the position, the chosen tracks' languages and the kernels tried. */
    public KernelHandoff toKernelInfo(TrackInfo tracks) {
        String audio = null, subtitle = null;
        if (tracks != null) {
            for (AudioTrack track : tracks.audioTracks) if (track.selected) audio = track.language;
            for (SubtitleTrack track : tracks.subtitleTracks) if (track.selected) subtitle = track.language;
        }
        Set<String> tried = new HashSet<>();
        for (KernelType type : disabled) tried.add(type.name());
        tried.add(currentKernel.name());
        return new KernelHandoff(Math.max(0L, kernel.getPosition()), audio, subtitle, kernel.isSubtitleDisabled(), tried);
    }
}
