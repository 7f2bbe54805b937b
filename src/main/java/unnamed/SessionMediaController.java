package unnamed;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat$Token;

/** Media controller bound to a media session token. */
public final class SessionMediaController extends android.support.v4.media.session.a {

  /**
   * Passes the context and token unchanged to the superclass constructor.
   */
  public SessionMediaController(Context context, MediaSessionCompat$Token token) {
    super(context, token);
  }
}
