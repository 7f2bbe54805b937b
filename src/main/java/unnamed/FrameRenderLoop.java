/*
 * Drains queued frame timestamps in order, asking the FrameSink what to do with the head frame and
 * acting on its result code. frameQueue holds timestamps, and timeOffsets and formatQueue map a
 * timestamp to a position and a VideoFormat. playerContext carries a ThumbnailBitmap in first and
 * a RenderSession in second. Each release or drop takes one entry from the session's pendingQueue,
 * so that queue must hold one PendingRender per queued frame. lastPresentationTime records the
 * last frame handled.
 */
package unnamed;

import android.os.SystemClock;

public final class FrameRenderLoop {
    public final MultiHolder playerContext;
    public final FrameSink sinkState;
    public final FrameCallback frameCallback;
    public final PlaybackClock clock;
    public final DecodeBuffer decodeBuffer;
    public final LongMap formatQueue;
    public final LongMap timeOffsets;
    public final LongQueue frameQueue;
    public VideoFormat currentFormat;
    public long firstFrameTimeUs;
    public long lastInputTime;
    public long lastRenderedPosition;
    public long lastPresentationTime;

    public FrameRenderLoop(MultiHolder playerContext, FrameSink sinkState, FrameCallback frameCallback, PlaybackClock clock) {
        this.playerContext = playerContext;
        this.sinkState = sinkState;
        this.frameCallback = frameCallback;
        this.clock = clock;
        this.decodeBuffer = new DecodeBuffer(4);
        this.formatQueue = new LongMap();
        this.timeOffsets = new LongMap();
        this.frameQueue = new LongQueue(16);
        this.firstFrameTimeUs = -9223372036854775807L;
        this.currentFormat = VideoFormat.UNSET;
        this.lastPresentationTime = -9223372036854775807L;
        this.lastInputTime = -9223372036854775807L;
    }

    /**
     * Loops until the queue is empty or the sink answers 5; j and j2 are passed through to render
     * unchanged.
     */
    public final void drainFrames(long j, long j2) {
        MultiHolder multiHolder = this.playerContext;
        RenderSession renderSession = (RenderSession) multiHolder.second;
        while (true) {
            LongQueue longQueue = this.frameQueue;
            int i = longQueue.size;
            if (i != 0) {
                if (i == 0) {
                    QueueChecks.onEmpty();
                    return;
                }
                // Peeks at the head without removing it; only results 0 to 3 take it off the
                // queue.
                long j3 = ((long[]) longQueue.values)[longQueue.head];
                Long l = (Long) this.timeOffsets.get(j3);
                FrameSink frameSink = this.sinkState;
                // A new offset for this frame becomes lastRenderedPosition and puts the sink in
                // mode 2 before rendering.
                if (l != null && l.longValue() != this.lastRenderedPosition) {
                    long longValue = l.longValue();
                    this.lastRenderedPosition = longValue;
                    frameSink.setMode(2);
                }
                // The clock gets the timestamp scaled by 1000, e.g. 33,000 becomes 33,000,000.
                long j4 = 1000 * j3;
                PlaybackClock playbackClock = this.clock;
                playbackClock.setTime(j4);
                long j5 = this.lastRenderedPosition;
                long now = playbackClock.getNow();
                long j6 = playbackClock.offset;
                DecodeBuffer decodeBuffer = this.decodeBuffer;
                int render = frameSink.render(j3, j, j2, j5, false, false, now, j6, false, decodeBuffer);
                // The frame callback gets decodeBuffer.value for every result except 4 and 5.
                if (render != 5 && render != 4) {
                    this.frameCallback.onFrame(j3, decodeBuffer.value);
                }
                boolean z = true;
                // 0 and 1 release the frame, 2 and 3 drop it, 4 skips it, 5 stops draining for now.
                if (render == 0 || render == 1) {
                    this.lastPresentationTime = j3;
                    // Result 0 stamps the release with System.nanoTime(); result 1 uses
                    // decodeBuffer.timestamp.
                    boolean z2 = render == 0;
                    long poll = this.frameQueue.poll();
                    VideoFormat videoFormat = (VideoFormat) this.formatQueue.get(poll);
                    // A format counts as a change only if present, not UNSET and different from
                    // currentFormat; then a raw-video thumbnail with its width and height is
                    // stored and ActionTask 24 is queued.
                    if (videoFormat != null && !videoFormat.equals(VideoFormat.UNSET) && !videoFormat.equals(this.currentFormat)) {
                        this.currentFormat = videoFormat;
                        ThumbnailBuilder m = new ThumbnailBuilder();
                        m.width = videoFormat.width;
                        m.height = videoFormat.height;
                        m.mimeType = MimeTypes.get("video/raw");
                        multiHolder.first = new ThumbnailBitmap(m);
                        renderSession.executor.execute(new ActionTask(multiHolder, videoFormat, 24));
                    }
                    long nanoTime = z2 ? System.nanoTime() : decodeBuffer.timestamp;
                    // z is false when the sink was already in mode 3, so SessionRunnable 0 runs
                    // only on entering mode 3 and only with a surface.
                    if (frameSink.mode == 3) {
                        z = false;
                    }
                    frameSink.mode = 3;
                    Stats stats = frameSink.stats;
                    stats.getClass();
                    frameSink.lastModeChangeMs = Time.msToUs(SystemClock.elapsedRealtime());
                    if (z && renderSession.surface != null) {
                        renderSession.executor.execute(new SessionRunnable(multiHolder, 0));
                    }
                    ThumbnailBitmap thumbnailBitmap = (ThumbnailBitmap) multiHolder.first;
                    // Without a stored thumbnail, the listener gets one from an empty builder
                    // instead of null.
                    if (thumbnailBitmap == null) {
                        ThumbnailBuilder m2 = new ThumbnailBuilder();
                        thumbnailBitmap = new ThumbnailBitmap(m2);
                    }
                    renderSession.listener.onRender(poll, nanoTime, thumbnailBitmap, null);
                    ((PendingRender) renderSession.pendingQueue.remove()).render(nanoTime);
                } else if (render == 2 || render == 3) {
                    this.lastPresentationTime = j3;
                    // Dropping still removes the head frame and one pending render, keeping the
                    // two queues in step.
                    this.frameQueue.poll();
                    renderSession.executor.execute(new SessionRunnable(multiHolder, 1));
                    ((PendingRender) renderSession.pendingQueue.remove()).drop();
                } else if (render != 4) {
                    if (render != 5) {
                        // Any code outside 0 to 5 is reported through illegalState with the code
                        // as text.
                        ErrorUtils.illegalState(String.valueOf(render));
                        return;
                    }
                    // Result 5 leaves the head frame queued for the next call.
                    return;
                } else {
                    this.lastPresentationTime = j3;
                }
            } else {
                return;
            }
        }
    }
}
