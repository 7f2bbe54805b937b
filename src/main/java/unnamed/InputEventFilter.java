/*
 * Decides whether an input track list comes from a pointing device, using the source of its
 * underlying input event.
 */
package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class InputEventFilter {
   public static final EventLogger logger;

   static {
      logger = null;
   }

   /**
    * Only the first item whose type is not 2 decides the result: its event must come from a mouse
    * or a touchpad, or the method returns false. An empty list, or one with only type-2 items,
    * returns true.
    */
   public static final boolean isPointerInput(TrackList events) {
      for (TrackItem item : (List<TrackItem>) events.items) {
         if (item.type != 2) {
            // 8194 is SOURCE_MOUSE, 1048584 is SOURCE_TOUCHPAD
            InputEvent event = events.sourceEvent();
            if (event == null || !event.isFromSource(8194)) {
               InputEvent touchpadEvent = events.sourceEvent();
               if (touchpadEvent == null || !touchpadEvent.isFromSource(1048584)) {
                  return false;
               }
               break;
            }
            break;
         }
      }

      return true;
   }
}
