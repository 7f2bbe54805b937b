/*
 * Forwards load and format events from one child period to the owner's listeners, after remapping
 * the window index, period id and media times through the owner. Each callback first calls
 * updateKeys. That drops the event when the owner cannot resolve its period, and otherwise
 * rebuilds the cached dispatchers only when the resolved window or period has changed. adjustTimes
 * then rewrites the media times, and the event is posted on currentKey.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

// Wrapper class around MediaSourceEventListener to filter and edit the events coming from a
// single media source (either the wrapped source itself or one of its children).
public final class MediaSourceEventDispatcher
    implements MediaSourceEventListener, ForwardingListener {

  /**
   * Identifies this child to the owner's resolve methods for period ids, window indices and times.
   */
  public final Object periodId;
  public final BaseMediaSource owner;
  /**
   * Dispatcher built from the owner's DRM listeners, kept in step with currentKey by updateKeys.
   */
  public EventDispatcher lastKey;
  /**
   * Dispatcher built from the owner's media source listeners. Every forwarded event in this class
   * is posted on it.
   */
  public EventDispatcher currentKey;

  public MediaSourceEventDispatcher(BaseMediaSource owner, Object periodId) {
    this.owner = owner;
    // Both dispatchers start without a period id, so the first event whose period resolves makes
    // updateKeys rebuild them.
    currentKey = owner.createEventDispatcher(null);
    lastKey =
        new EventDispatcher(
            owner.drmEventDispatcher.listenerAndHandlers,
            /* windowIndex= */ 0,
            /* mediaPeriodId= */ null);
    this.periodId = periodId;
  }

  @Override
  public final void onUpstreamDiscarded(
      int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
    if (updateKeys(windowIndex, mediaPeriodId)) {
      EventDispatcher dispatcher = currentKey;
      MediaLoadData adjusted = adjustTimes(mediaLoadData, mediaPeriodId);
      dispatcher.dispatch(new PairedCallback(dispatcher, adjusted, 18));
    }
  }

  @Override
  public final void onDownstreamFormatChanged(
      int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
    if (updateKeys(windowIndex, mediaPeriodId)) {
      EventDispatcher dispatcher = currentKey;
      MediaLoadData adjusted = adjustTimes(mediaLoadData, mediaPeriodId);
      MediaPeriodId dispatcherPeriodId = dispatcher.mediaPeriodId;
      // Throws if the event arrived without a period id, because the dispatcher's period is then
      // null.
      Objects.requireNonNull(dispatcherPeriodId);
      dispatcher.dispatch(new TripleCallback(dispatcher, dispatcherPeriodId, adjusted, 4));
    }
  }

  @Override
  public final void onLoadStarted(
      int windowIndex,
      MediaPeriodId mediaPeriodId,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData) {
    if (updateKeys(windowIndex, mediaPeriodId)) {
      EventDispatcher dispatcher = currentKey;
      MediaLoadData adjusted = adjustTimes(mediaLoadData, mediaPeriodId);
      dispatcher.dispatch(new LoadEventRunnable(dispatcher, loadEventInfo, adjusted, 1));
    }
  }

  @Override
  public final void onLoadCompleted(
      int windowIndex,
      MediaPeriodId mediaPeriodId,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData) {
    if (updateKeys(windowIndex, mediaPeriodId)) {
      EventDispatcher dispatcher = currentKey;
      MediaLoadData adjusted = adjustTimes(mediaLoadData, mediaPeriodId);
      dispatcher.dispatch(new LoadEventRunnable(dispatcher, loadEventInfo, adjusted, 0));
    }
  }

  @Override
  public final void onLoadError(
      int windowIndex,
      MediaPeriodId mediaPeriodId,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData,
      IOException error,
      boolean wasCanceled) {
    if (updateKeys(windowIndex, mediaPeriodId)) {
      EventDispatcher dispatcher = currentKey;
      MediaLoadData adjusted = adjustTimes(mediaLoadData, mediaPeriodId);
      dispatcher.dispatch(
          new LoadErrorRunnable(dispatcher, loadEventInfo, adjusted, error, wasCanceled));
    }
  }

  @Override
  public final void onLoadCanceled(
      int windowIndex,
      MediaPeriodId mediaPeriodId,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData,
      int bytesLoaded) {
    if (updateKeys(windowIndex, mediaPeriodId)) {
      EventDispatcher dispatcher = currentKey;
      MediaLoadData adjusted = adjustTimes(mediaLoadData, mediaPeriodId);
      dispatcher.dispatch(
          new CountedLoadEventRunnable(dispatcher, loadEventInfo, adjusted, bytesLoaded));
    }
  }

  /**
   * Returns false only when the event has a period id that the owner cannot resolve. An event
   * without a period id is always forwarded, with a null period. Two events for the same resolved
   * window and period reuse the same dispatchers, while a change in either one creates new
   * dispatchers.
   */
  public final boolean updateKeys(
      int windowIndex, MediaPeriodId eventMediaPeriodId) {
    MediaPeriodId mediaPeriodId = null;
    if (eventMediaPeriodId != null) {
      mediaPeriodId = owner.resolvePeriodId(periodId, eventMediaPeriodId);
      if (mediaPeriodId == null) {
        // Media period not found. Ignore event.
        return false;
      }
    }
    int eventWindowIndex = owner.resolveWindowIndex(windowIndex, periodId);
    if (currentKey.windowIndex != eventWindowIndex
        || !Objects.equals(currentKey.mediaPeriodId, mediaPeriodId)) {
      currentKey =
          new EventDispatcher(
              owner.eventDispatcher.listenerAndHandlers, eventWindowIndex, mediaPeriodId);
    }
    if (lastKey.windowIndex != eventWindowIndex
        || !Objects.equals(lastKey.mediaPeriodId, mediaPeriodId)) {
      lastKey =
          new EventDispatcher(
              owner.drmEventDispatcher.listenerAndHandlers, eventWindowIndex, mediaPeriodId);
    }
    return true;
  }

  public final MediaLoadData adjustTimes(
      MediaLoadData mediaLoadData, MediaPeriodId mediaPeriodId) {
    // Both times are mapped through the owner. When neither value changes, the original object is
    // returned and no new MediaLoadData is allocated.
    long mediaStartTimeMs = owner.resolveTimeUs(mediaLoadData.mediaStartTimeMs, periodId);
    long mediaEndTimeMs = owner.resolveTimeUs(mediaLoadData.mediaEndTimeMs, periodId);
    return mediaStartTimeMs == mediaLoadData.mediaStartTimeMs
            && mediaEndTimeMs == mediaLoadData.mediaEndTimeMs
        ? mediaLoadData
        : new MediaLoadData(
            mediaLoadData.dataType,
            mediaLoadData.trackType,
            mediaLoadData.trackFormat,
            mediaLoadData.trackSelectionReason,
            mediaLoadData.trackSelectionData,
            mediaStartTimeMs,
            mediaEndTimeMs);
  }
}
