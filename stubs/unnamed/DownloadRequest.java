// Stand-in for an outside download request, inlined under another name: delivers its result for the session's active key.
package unnamed;

import android.net.Uri;

public abstract class DownloadRequest {
    public final Object key;
    public final Session session;
    public final boolean forced;
    public boolean inProgress;

    protected DownloadRequest(Object key, Session session, boolean forced) {
        this.key = key;
        this.session = session;
        this.forced = forced;
    }

    public abstract void deliver(Uri uri);

    public static final class Session {
        public Object activeKey;
    }
}
