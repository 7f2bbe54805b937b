// Replaces an outside resource entry, inlined under another name: marks itself changed for a URI.
package unnamed;

import android.net.Uri;

public final class ResourceEntry {
    public boolean changed;
    public Uri uri;

    public void update(boolean changed, Uri uri) {
        this.changed = changed;
        this.uri = uri;
    }
}
