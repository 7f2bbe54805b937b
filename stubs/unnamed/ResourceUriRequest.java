// Replaces an outside request for a resource by URI, inlined under another name.
package unnamed;

import android.net.Uri;

public final class ResourceUriRequest {
    public final Uri uri;

    public ResourceUriRequest(Uri uri) {
        this.uri = uri;
    }
}
