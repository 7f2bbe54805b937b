/*
 * Contract for a media period built on BufferedLoader. It covers preparing with a callback,
 * exposing track groups, selecting tracks into sample streams, seeking, adjusting seek positions,
 * reading discontinuities and updating the position.
 */
package unnamed;

import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

public interface MediaPeriod extends BufferedLoader {

  /** Does nothing unless overridden. */
  default void reevaluateBuffer() {}

  TrackGroupArray getTrackGroups();

  void maybeThrowPrepareError();

  long readDiscontinuity();

  long seekToUs(long positionUs);

  long getAdjustedSeekPositionUs(long positionUs, SeekParameters parameters);

  void prepare(androidx.media3.exoplayer.source.MediaPeriod.Callback callback, long positionUs);

  long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams,
      boolean[] streamResetFlags, long positionUs);

  void updatePosition(long positionUs, boolean flag);

}
