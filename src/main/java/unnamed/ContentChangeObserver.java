/*
 * Passes every change notification for one URI to its tracker's onContentChanged. The handler
 * given to ContentObserver decides which thread onChange runs on.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
    public final ContentChangeTracker owner;
    public final ContentResolver resolver;
    public final Uri uri;

    public ContentChangeObserver(ContentChangeTracker owner, Handler handler, ContentResolver resolver, Uri uri) {
        super(handler);
        this.owner = owner;
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // selfChange is ignored, so changes the app makes itself trigger the same callback.
        this.owner.onContentChanged();
    }
}
