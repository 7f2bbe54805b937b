/*
 * Contract a player implementation fulfils: it takes surfaces, sources, playlists and settings,
 * exposes position, duration, buffering and track state, and runs start, pause, seek and release.
 * Many members have defaults that report nothing or do nothing, so a minimal backend only needs
 * the abstract ones. Methods taking a Continuation return Object, the shape Kotlin uses for
 * suspending calls.
 */
package unnamed;

import android.content.Context;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PlayerBackend {
    default void setVideoScalingMode(int mode) {}

    default void setDataSource(String uri) {}

    default void setPlayerView(View view) {}

    default void setPlayWhenReady(boolean play) {}

    void setSurface(Surface surface);

    void setVideoSize(Size size);

    default boolean isBuffering() {
        return false;
    }

    PlayerSession getSession();

    long getCurrentPosition();

    long getBufferedDuration();

    long getDurationMs();

    default void setPlaybackRate(double rate, boolean keepPitch) {}

    PlaybackStats getStats();

    String getMediaId();

    void seekTo(long timeMs);

    void setVolume(double volume);

    default boolean isPlayable() {
        return true;
    }

    default String getErrorMessage() {
        return null;
    }

    default boolean isEnded() {
        return false;
    }

    /**
     * Defaults to isPrepared, which itself defaults to false, so recovery is refused unless one of
     * them is overridden.
     */
    default boolean canRecover(PlaybackItem item) {
        return isPrepared();
    }

    /**
     * Returns the shared eo1.s value instead of building a new list on each call.
     */
    default List getTracks() {
        return eo1.s;
    }

    default void selectTrack(int index) {}

    void setRepeatMode(int mode);

    default boolean isPrepared() {
        return false;
    }

    boolean hasNext();

    boolean isSeekable();

    boolean isReady();

    void setPlaylist(List list);

    /**
     * By default the result is null for every input, including the preload index and the loader.
     */
    default Object readSample(long positionUs, int preloadCandidateIndex, ProgressThumbnailLoader thumbnailLoader) {
        return null;
    }

    PlayerTimeline getTimeline();

    /**
     * Delegates to release, so a backend that overrides release gets the same cleanup from close.
     */
    default void close() {
        release();
    }

    default void setCues(List cues) {}

    default Map getMetadata() {
        return fo1.s;
    }

    Object fetchConfig(PlaybackSource source, Continuation continuation);

    /**
     * By default this returns Unit.INSTANCE at once, and callers never wait unless a backend overrides it.
     */
    default Object awaitReady(d86 continuation) {
        return Unit.INSTANCE;
    }

    Object loadSource(SettingsStore2 settings, su0 continuation);

    Object awaitNext(Continuation continuation);

    void setListener(PlayerTrack track);

    void pause();

    PlayerTrack getTrack(int index);

    void setBufferSize(int size);

    Object applyConfig(PlaybackSource config, su0 continuation);

    Object fetchChunk(PlaybackItem item, Continuation continuation);

    void start();

    void release();

    Object renderFrame(RenderSettings settings, RenderFormat format);

    /**
     * Returns a boxed Long, so the default null stays distinct from any real position such as 0.
     */
    default Long getBufferedPosition() {
        return null;
    }

    default void setAudioAttributes(AudioSettings settings) {}

    void setTrackList(List list);

    PlayerRenderer getRenderer();

    boolean isPaused();

    boolean isSeeking();

    View createView(Context context);

    void setPendingEvents(ArrayList events);

    void setAnalytics(AnalyticsTracker analytics);

    boolean isStalled();
}
