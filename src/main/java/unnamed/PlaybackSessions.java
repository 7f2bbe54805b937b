package unnamed;

import java.util.LinkedHashMap;

/** The live playback sessions by session id. Read and written under lock. */
public final class PlaybackSessions {
    public static final Object lock = new Object();
    public static final LinkedHashMap sessions = new LinkedHashMap();
}
