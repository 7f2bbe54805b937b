package unnamed;

/**
 * The player screen's controls: shown or locked, the timings, position and tracks the kernel
 * reports, and the screen's episode controller.
 */
public final class ControlsState {
    public final BooleanState visible = Colors.mutableStateOf(Boolean.TRUE);
    public final BooleanState locked = Colors.mutableStateOf(Boolean.FALSE);
    public final BooleanState timings = Colors.mutableStateOf(new cv4(false, 0L));
    public final rb4 position = new rb4(new oi4(7, 0L, 0L));
    public final BooleanState trackInfo = Colors.mutableStateOf(null);
    // The kernel's last ASS overlay generation: a new one makes the kernel's video view anew.
    public final BooleanState assGeneration = Colors.mutableStateOf(0L);
    public PlayerEpisodeController episodes;
    // The seek bar's preview frame (ProgressThumbnailCoroutine): its file and the positions it
    // covers, the dragged position and its request id, and the requests to serve.
    public final BooleanState thumbnailPath = Colors.mutableStateOf(null), previewPosition = Colors.mutableStateOf(null),
            thumbnailLoading = Colors.mutableStateOf(false), thumbnailEnabled = Colors.mutableStateOf(false),
            thumbnailAvailable = Colors.mutableStateOf(false), previewSeek = Colors.mutableStateOf(0L),
            thumbnailStart = Colors.mutableStateOf(0L), thumbnailEnd = Colors.mutableStateOf(0L);
    public final ActionHandler2 thumbnailRequests = new ActionHandler2();
    // The last position the seek bar was dragged to; the seeks and bufferings so far, for the reports.
    public long seekTarget;
    public int seeks, bufferings;

    /** Reads what the kernel reports; only a change is written, so only a change recomposes. */
    public void refresh(PlaybackController kernel) {
        cv4 was = (cv4) timings.value;
        boolean playing = kernel.isPlaying();
        long duration = Math.max(0L, kernel.getDuration());
        if (was.a != playing || was.d != duration) timings.setValue(new cv4(playing, duration));
        oi4 at = (oi4) position.value;
        long now = kernel.getPosition(), buffered = kernel.getBufferedPosition();
        if (at.a != now || at.b != buffered) position.setValue(new oi4(now, buffered, at.c));
        TrackInfo tracks = kernel.getTrackInfo();
        if (!CertUtil.equal(tracks, trackInfo.value)) trackInfo.setValue(tracks);
    }
}
