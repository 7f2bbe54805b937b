package unnamed;

/**
 * Adds preparation, track selection, seeking and discontinuity reading to BufferedLoader, and only
 * reevaluateBuffer has a default body.
 */
public interface MediaPeriod extends BufferedLoader {

  /** Does nothing unless overridden. */
  default void reevaluateBuffer() {}

  TrackGroupList getTrackGroups();

  void maybeThrowPrepareError();

  long readDiscontinuity();

  long seekToUs(long positionUs);

  long getAdjustedSeekPositionUs(long positionUs, SeekParams parameters);

  void prepare(PrepareCallback callback, long positionUs);

  long selectTracks(SelectedTrack[] selections, boolean[] mayRetainStreamFlags, SampleInput[] streams,
      boolean[] streamResetFlags, long positionUs);

  void updatePosition(long positionUs, boolean flag);

}
