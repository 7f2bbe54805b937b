/*
 * Declares a playback backend contract: media is opened or loaded through calls that take a
 * continuation, then driven with play, pause, seek, track, subtitle, volume and surface methods
 * and queried for position, duration and state. Optional capabilities have defaults describing a
 * plain, non-live, seekable player with no tracks or metadata, so an implementation overrides only
 * what it supports.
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

public interface EpisodeRepository {
    default void onMessage(String message) {}

    default void onViewAttached(View view) {}

    default boolean isBuffering() {
        return false;
    }

    default void setPlaybackOffset(double offset, boolean relative) {}

    default boolean canSeek() {
        return true;
    }

    /**
     * Null means there is no status text to show.
     */
    default String getStatusText() {
        return null;
    }

    default boolean isLive() {
        return false;
    }

    // Per-request check; falls back to the general capability.
    default boolean canHandle(PreparedEpisode request) {
        return canHandleAll();
    }

    default List getTracks() {
        return EmptyList.INSTANCE;
    }

    default void setRepeatMode(int mode) {}

    /**
     * Default false, so the default canHandle rejects every request unless one of the two is
     * overridden.
     */
    default boolean canHandleAll() {
        return false;
    }

    /**
     * Defaults to release, so an implementation that does not override stop is fully torn down by
     * it.
     */
    default void stop() {
        release();
    }

    default void setExternalSubtitles(List subtitles) {}

    default Map getMetadata() {
        return EmptyMapHolder.INSTANCE;
    }

    /**
     * The default ignores the block and returns Unit at once.
     */
    default Object runSuspend(SuspendBlock block) {
        return Unit.INSTANCE;
    }

    default void setListener(PlaybackListener listener) {}

    default void setAspectMode(int mode) {}

    boolean isPlaying();

    void release();

    String getName();

    void setSpeed(double speed);

    boolean isEnded();

    long getDuration();

    void selectAudioTrack(int index);

    void setSurface(Surface surface);

    void setPlaylist(List items);

    Object openMedia(OpenRequest request, ContextualContinuation continuation);

    boolean isMuted();

    void play();

    Object loadSubtitle(PreloadRequest request, ContextualContinuation continuation);

    Object execute(PlayerCommand command, Continuation continuation);

    boolean hasVideo();

    boolean hasAudio();

    void selectTrack(ExternalSubtitle track);

    void setVolume(int volume);

    PlaybackState getStats();

    boolean isReady();

    Object loadMedia(PreparedEpisode request, Continuation continuation);

    void setSubtitleTracks(List tracks);

    void setVideoSize(Size size);

    PlaybackState getState();

    long getCurrentPosition();

    Object awaitReady(Continuation continuation);

    TrackInfo getVideoInfo();

    RenderState getRenderState();

    void setChapters(ArrayList chapters);

    void pause();

    View createView(Context context);

    ExternalSubtitle getTrack(int index);

    Object loadExternal(PreloadRequest request, Continuation continuation);

    void setAudioRoute(AspectMode route);

    long getBufferedPosition();

    void seekTo(long position);
}
