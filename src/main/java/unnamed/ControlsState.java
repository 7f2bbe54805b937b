package unnamed;

/**
 * The player screen's controls: shown or locked, the timings, position and tracks the kernel
 * reports, and the screen's episode controller and progress reports.
 */
public final class ControlsState {
    public final BooleanState visible = Colors.mutableStateOf(Boolean.TRUE);
    public final BooleanState locked = Colors.mutableStateOf(Boolean.FALSE);
    public final BooleanState timings = Colors.mutableStateOf(new cv4(false, 0L));
    public final rb4 position = new rb4(new oi4(7, 0L, 0L));
    public final BooleanState trackInfo = Colors.mutableStateOf(null);
    // Whether the info button's details card shows.
    public final BooleanState details = Colors.mutableStateOf(Boolean.FALSE);
    // Whether the episode side sheet shows.
    public final BooleanState episodeSheet = Colors.mutableStateOf(Boolean.FALSE);
    // The item's versions on the servers, while the cross-server sheet shows them (null: closed).
    public final BooleanState versions = Colors.mutableStateOf(null);
    // The episode's online subtitles, while the search sheet shows them (null: closed).
    public final BooleanState onlineSubtitles = Colors.mutableStateOf(null);
    public PlayerEpisodeController episodes;
    public PlaybackReporter reporter;
    // The menu open ("speed", "quality", "audio", "subtitle", "aspect", or the settings: "more", "kernel", "sleep"), the speed and fit chosen, and where each menu's button is.
    public final BooleanState menu = Colors.mutableStateOf(null);
    public final BooleanState speed = Colors.mutableStateOf(1.0);
    public final androidx.compose.runtime.MutableState<AspectMode> aspect = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(AspectMode.FIT,
            androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final java.util.HashMap<String, bw2> anchors = new java.util.HashMap<>();
    // The panel open ("skipMarks" or "mediaInfo"), and while it shows, the media info and the job that reads the kernel for it.
    public final BooleanState panel = Colors.mutableStateOf(null);
    public MediaInfoPanel mediaInfo;
    public kotlinx.coroutines.Job mediaInfoJob;
    // The screen's settings and its quality switches.
    public MigrationStep settings;
    public StringResources strings = StringResources.DEFAULT;
    public TrackStateModel qualities;
    // The video enhance panel's choices while it shows (null when closed): super resolution type,
    // FSR level, SDR-to-HDR level and interpolation fps.
    public final BooleanState enhance = Colors.mutableStateOf(null);
    // "Add local subtitle": opens the document picker (the subtitle menu's last entry runs it).
    public FilePickerAction addSubtitle;
    // The kernel's last ASS overlay generation: a new one makes the kernel's video view anew.
    public final BooleanState assGeneration = Colors.mutableStateOf(0L);
    // The seek bar's preview frame (ProgressThumbnailCoroutine): its file and the positions it
    // covers, the dragged position and its request id, and the requests to serve.
    public final BooleanState thumbnailPath = Colors.mutableStateOf(null), previewPosition = Colors.mutableStateOf(null),
            thumbnailLoading = Colors.mutableStateOf(false), thumbnailEnabled = Colors.mutableStateOf(false),
            thumbnailAvailable = Colors.mutableStateOf(false), previewSeek = Colors.mutableStateOf(0L),
            thumbnailStart = Colors.mutableStateOf(0L), thumbnailEnd = Colors.mutableStateOf(0L);
    public final ActionHandler2 thumbnailRequests = new ActionHandler2();
    // The AI translator the subtitle menu turned on (null: off), and the screen's danmaku.
    public SubtitleRenderer translator;
    public PlayerDanmakuController danmaku;
    // The last position the seek bar was dragged to.
    public long seekTarget;
    // The sleep timer chosen (a SleepTimerOption; null is none) and, for minutes, when they are up (on the elapsedRealtime clock).
    public final BooleanState sleepTimer = Colors.mutableStateOf(null);
    public final BooleanState sleepDeadline = Colors.mutableStateOf(null);

    /** Reads what the kernel reports; only a change is written, so only a change recomposes. */
    public void refresh(PlaybackController kernel) {
        Long deadline = (Long) sleepDeadline.value;
        if (deadline != null && android.os.SystemClock.elapsedRealtime() >= deadline) stopForSleep(kernel);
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

    /** A seek from the controls or a drag: the kernel goes there, and the controls show it. */
    public void seek(PlaybackController kernel, long to) {
        kernel.seekTo(to);
        refresh(kernel);
    }

    /** The sleep timer is up: playback stops and the timer goes. */
    public void stopForSleep(PlaybackController kernel) {
        kernel.pause();
        sleepTimer.setValue(null);
        sleepDeadline.setValue(null);
    }
}
