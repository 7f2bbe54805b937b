/*
 * Map key built from a Uri, a set of filter strings and a recursive flag; equals and hashCode use
 * exactly these three fields.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;
import java.util.Set;

import kotlin.collections.ArraysKt;

public final class MediaUriKey {
    public final Uri uri;
    public final Set filters;
    public final boolean recursive;

    public MediaUriKey(Uri uri, String[] strArr, boolean z) {
        this.uri = uri;
        // Duplicates and order are dropped, so filters {"a","b","a"} and {"b","a"} give equal
        // keys.
        this.filters = ArraysKt.toSet(strArr);
        this.recursive = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MediaUriKey) {
                MediaUriKey mediaUriKey = (MediaUriKey) obj;
                if (Objects.equals(this.uri, mediaUriKey.uri) && Objects.equals(this.filters, mediaUriKey.filters) && this.recursive == mediaUriKey.recursive) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal keys hash alike.
        return Objects.hash(this.uri, this.filters, Boolean.valueOf(this.recursive));
    }
}
