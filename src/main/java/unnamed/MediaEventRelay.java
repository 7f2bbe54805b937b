/*
 * Relays media-source load and format events from a child source to the player's event handler,
 * after translating their window index and period id into the holder's numbering. Every callback
 * calls resolveWindow first and drops the event if the result is null. Otherwise it posts a task
 * carrying the translated pair to playerHandle.eventHandler, so delivery happens later through
 * that handler. Each event type uses its own task class, and an integer argument selects the
 * variant within a class.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class MediaEventRelay implements MediaSourceEventListener, ForwardingListener {
   public final PlayerHandle playerHandle;
   public final WindowHolder windowHolder;

   public MediaEventRelay(PlayerHandle playerHandle, WindowHolder windowHolder) {
      this.playerHandle = playerHandle;
      this.windowHolder = windowHolder;
   }

   @Override
   public final void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData loadData) {
      Pair window = this.resolveWindow(windowIndex, mediaPeriodId);
      if (window != null) {
         this.playerHandle.eventHandler.post(new LoadDataEventTask(this, window, loadData, 1));
      }

   }

   @Override
   public final void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData loadData) {
      Pair window = this.resolveWindow(windowIndex, mediaPeriodId);
      if (window != null) {
         this.playerHandle.eventHandler.post(new LoadDataEventTask(this, window, loadData, 0));
      }

   }

   @Override
   public final void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo eventInfo, MediaLoadData loadData) {
      Pair window = this.resolveWindow(windowIndex, mediaPeriodId);
      if (window != null) {
         this.playerHandle.eventHandler.post(new LoadEventTask(this, window, eventInfo, loadData, 0));
      }

   }

   @Override
   public final void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo eventInfo, MediaLoadData loadData) {
      Pair window = this.resolveWindow(windowIndex, mediaPeriodId);
      if (window != null) {
         this.playerHandle.eventHandler.post(new LoadEventTask(this, window, eventInfo, loadData, 1));
      }

   }

   @Override
   public final void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo eventInfo, MediaLoadData loadData, IOException error, boolean wasCanceled) {
      Pair window = this.resolveWindow(windowIndex, mediaPeriodId);
      if (window != null) {
         this.playerHandle.eventHandler.post(new ForwardingTask(1, this, window, eventInfo, loadData, error, wasCanceled));
      }

   }

   @Override
   public final void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo eventInfo, MediaLoadData loadData, int count) {
      Pair window = this.resolveWindow(windowIndex, mediaPeriodId);
      if (window != null) {
         this.playerHandle.eventHandler.post(new LoadRetryEventTask(this, window, eventInfo, loadData, count));
      }

   }

   // Maps a child period id to the holder's window index and concatenated period id.
   public final Pair resolveWindow(int windowIndex, MediaPeriodId mediaPeriodId) {
      WindowHolder holder = this.windowHolder;
      MediaPeriodId resolvedId = null;
      // A null period id is not looked up: the pair still carries the shifted window index with a
      // null id, so the event goes through.
      if (mediaPeriodId != null) {
         int index = 0;
         while (true) {
            if (index < holder.mediaPeriodIds.size()) {
               // The first stored id with the same windowSequenceNumber wins; periods are matched
               // by sequence number, not by uid.
               if (((MediaPeriodId) holder.mediaPeriodIds.get(index)).windowSequenceNumber != mediaPeriodId.windowSequenceNumber) {
                  index++;
                  continue;
               }
               Object periodUid = mediaPeriodId.periodUid;
               Object holderUid = holder.uid;
               int indexOffset = TimelineConstants.indexOffset;
               // The resolved id keeps everything from the child id except its periodUid, which
               // becomes the pair (holder uid, child periodUid).
               resolvedId = mediaPeriodId.copyWithPeriodUid(Pair.create(holderUid, periodUid));
            } else {
               resolvedId = null;
            }

            if (resolvedId == null) {
               // Reached when no stored id matches, which makes every caller drop the event.
               return null;
            }
            break;
         }
      }

      // Window indices are shifted by the holder's firstWindowIndex; for example, child window 0
      // with firstWindowIndex 3 becomes 3.
      return Pair.create(windowIndex + holder.firstWindowIndex, resolvedId);
   }
}
