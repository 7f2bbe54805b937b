/*
 * Immutable record of a URI with a long offset and an int type; the constructor takes type first,
 * then offset, then uri.
 */
package unnamed;

import android.net.Uri;

public final class UriInfo {
    public final long offset;
    public final Uri uri;
    public final int type;

    public UriInfo(int i, long j, Uri uri) {
        this.uri = uri;
        this.offset = j;
        this.type = i;
    }
}
