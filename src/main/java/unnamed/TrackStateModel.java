/*
 * Observable track and quality selection for a playback session. The constructor seeds the
 * BooleanState holders and plain fields from the launch payload's playbackInfo, using empty lists
 * and maps where values are missing, and applyState later replaces them all from a
 * ResolvedPlayback. The selected track is found by matching selectedId against the current track
 * list, and details are built from it. selectTrack launches a TrackSwitchJob, and while the clock
 * reports a switch in progress the available tracks read as empty and the selected details read as
 * null.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TrackStateModel {
    public final CoroutineScope scope;
    public final PlaybackController player;
    public final PlayerLaunchPayload source;
    public final SwitchTracker clock;
    public final Task callback;
    public final SuspendFunction2 listener;
    public final BooleanState details;
    public final BooleanState defaultTracks;
    public final BooleanState tracks;
    public final BooleanState selectedId;
    /**
     * These are plain fields, so changes made by applyState are not observable the way the
     * BooleanState values are.
     */
    public Map extras;
    public long durationMs;
    public List formats;
    public Integer bitrate;

    public TrackStateModel(CoroutineScope scope, PlaybackController player, PlayerDataBridge bridge, PlayerLaunchPayload source, SwitchTracker clock, Task callback, SuspendFunction2 listener) {
        DownloadItem downloadEntry = source.downloadItem;
        this.scope = scope;
        this.player = player;
        this.source = source;
        this.clock = clock;
        this.callback = callback;
        this.listener = listener;
        LaunchPlaybackInfo playbackInfo = source.playbackInfo;
        LaunchMediaMetadata initialDetails = null;
        List badges = playbackInfo != null ? playbackInfo.badges : null;
        List empty = EmptyList.INSTANCE;
        this.defaultTracks = Colors.stateOf(badges == null ? empty : badges);
        Map headers = playbackInfo != null ? playbackInfo.headers : null;
        this.extras = headers == null ? EmptyMapHolder.INSTANCE : headers;
        this.durationMs = source.runtimeMs;
        List subtitles = playbackInfo != null ? playbackInfo.externalSubtitles : null;
        this.formats = subtitles == null ? empty : subtitles;
        this.bitrate = playbackInfo != null ? playbackInfo.selectedExternalSubtitleStreamIndex : null;
        List options = playbackInfo != null ? playbackInfo.qualityOptions : null;
        this.tracks = Colors.stateOf(options != null ? options : empty);
        this.selectedId = Colors.stateOf(playbackInfo != null ? playbackInfo.currentQualityId : null);
        // Details come from the payload, or else from the selected track.
        if ((downloadEntry == null || !player.isActive() || player.getErrorMessage() == null) && (playbackInfo != null || downloadEntry != null)) {
            LaunchMediaMetadata stored = source.mediaMetadata;
            if (stored == null) {
                // This lookup reads tracks and selectedId, so it must stay after their assignments
                // above.
                LaunchQualityOption selected = findSelectedTrack();
                if (selected != null) {
                    initialDetails = buildDetails(selected);
                }
            } else {
                initialDetails = stored;
            }
        }
        this.details = Colors.stateOf(initialDetails);
    }

    public static LaunchMediaMetadata buildDetails(LaunchQualityOption option) {
        String container = option.container;
        long bitrate = option.bitrate;
        Double frameRate = option.frameRate;
        // Missing frame rate, width and height become 0.0, 0 and 0, while bit depth stays
        // nullable.
        double frameRateValue = frameRate != null ? frameRate.doubleValue() : 0.0;
        Integer width = option.width;
        int widthValue = width != null ? width.intValue() : 0;
        Integer height = option.height;
        int heightValue = height != null ? height.intValue() : 0;
        Integer videoBitDepth = option.videoBitDepth;
        String hdrType = option.hdrType;
        String pixelFormat = option.pixelFormat;
        String videoRange = option.videoRange;
        // A blank range counts as missing; for example, "  " with hasDolbyVision true yields
        // "Dolby Vision".
        if (videoRange != null && kotlin.text.StringsKt.isBlank(videoRange)) {
            videoRange = null;
        }
        // Without a usable range, derive a label from the range flags.
        if (videoRange == null) {
            // Dolby Vision is checked before isHdr and isSdr; with none of the three flags set,
            // the range stays null.
            if (option.hasDolbyVision) {
                videoRange = "Dolby Vision";
            } else if (option.isHdr) {
                videoRange = "";
            } else if (option.isSdr) {
                videoRange = "";
            }
        }
        return new LaunchMediaMetadata(container, null, bitrate, frameRateValue, widthValue, heightValue, videoBitDepth, hdrType, videoRange, null, null, pixelFormat);
    }

    public final void applyState(ResolvedPlayback state) {
        ArrayList badges = state.badges;
        this.defaultTracks.setValue(badges);
        this.extras = state.headers;
        this.durationMs = state.runtimeMs;
        this.formats = state.externalSubtitles;
        this.bitrate = state.selectedExternalSubtitleStreamIndex;
        ArrayList options = state.qualityOptions;
        this.tracks.setValue(options);
        String qualityId = state.currentQualityId;
        if (qualityId == null) {
            // Example: with no current quality id, mediaSourceId "a" and track ids "a" and "b",
            // "a" is selected; with only "b" listed, or with a null media source id, the selection
            // becomes null.
            qualityId = state.mediaSourceId;
            // The media source id is kept only when it names a known track.
            boolean known = false;
            // This scan sees the new options because tracks was updated above, so the order of
            // these steps matters.
            Iterator iterator = getTrackList().iterator();
            while (iterator.hasNext()) {
                if (((LaunchQualityOption) iterator.next()).id.equals(qualityId)) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                qualityId = null;
            }
        }
        this.selectedId.setValue(qualityId);
        LaunchQualityOption selected = findSelectedTrack();
        // Unlike the constructor, this ignores stored payload metadata; details are always rebuilt
        // from the selected track, or set to null.
        this.details.setValue(selected != null ? buildDetails(selected) : null);
    }

    public final List getTrackList() {
        return (List) this.tracks.getValue();
    }

    public final List getAvailableTracks() {
        if (this.clock.isSwitching()) {
            return EmptyList.INSTANCE;
        }
        LaunchQualityOption selected = findSelectedTrack();
        // With no selected track, the default badges from the payload or the last state are shown.
        return selected != null ? selected.badges : (List) this.defaultTracks.getValue();
    }

    /**
     * Returns the first track whose id equals selectedId; a null selectedId matches nothing, so
     * the result is null.
     */
    public final LaunchQualityOption findSelectedTrack() {
        Iterator iterator = getTrackList().iterator();
        while (iterator.hasNext()) {
            LaunchQualityOption option = (LaunchQualityOption) iterator.next();
            if (option.id.equals((String) this.selectedId.getValue())) {
                return option;
            }
        }
        return null;
    }

    public final LaunchMediaMetadata getSelectedDetails() {
        if (this.clock.isSwitching()) {
            return null;
        }
        return (LaunchMediaMetadata) this.details.getValue();
    }

    public final void selectTrack(LaunchQualityOption track, Task callback) {
        String id = track.id;
        // Selecting the current track, or one whose id is not in the list, does nothing and leaves
        // the clock untouched.
        if (!id.equals((String) this.selectedId.getValue())) {
            Iterator iterator = getTrackList().iterator();
            while (iterator.hasNext()) {
                if (((LaunchQualityOption) iterator.next()).id.equals(id)) {
                    long clockTime = this.clock.begin();
                    long position = this.player.getPosition();
                    // A negative player position is clamped, so -5 becomes 0, before it is passed
                    // to the job together with the clock time from begin.
                    long startPosition = position < 0L ? 0L : position;
                    TrackSwitchJob job = new TrackSwitchJob(this, track, startPosition, clockTime, callback);
                    Launcher.launch(this.scope, null, null, job, 3);
                    return;
                }
            }
        }
    }
}
