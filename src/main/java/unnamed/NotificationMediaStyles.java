/*
 * Static helpers that build a platform Notification.MediaStyle, set its compact-view actions and
 * media session token, and attach the style to a notification builder.
 */
package unnamed;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat$Token;

public abstract class NotificationMediaStyles {
   public static Notification.MediaStyle createMediaStyle() {
      return new Notification.MediaStyle();
   }

   /**
    * A null argument skips that setting, so with both null the style comes back unchanged; the
    * compat token's mInner is cast to the framework MediaSession.Token.
    */
   public static Notification.MediaStyle applyMediaStyle(Notification.MediaStyle style, int[] compactActions, MediaSessionCompat$Token token) {
      if (compactActions != null) {
         setShowActionsInCompactView(style, compactActions);
      }

      if (token != null) {
         setMediaSessionToken(style, (MediaSession.Token) token.mInner);
      }

      return style;
   }

   public static void setMediaSessionToken(Notification.MediaStyle style, MediaSession.Token token) {
      style.setMediaSession(token);
   }

   public static void applyStyleToBuilder(Notification.Builder builder, Notification.MediaStyle style) {
      builder.setStyle(style);
   }

   public static void setShowActionsInCompactView(Notification.MediaStyle style, int... actions) {
      style.setShowActionsInCompactView(actions);
   }
}
