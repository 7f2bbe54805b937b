// Replaces the file_picker plugin's saved-file lookup (a Flutter plugin, not served), inlined under another name: the picked document's uri is where the file was saved.
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class UriResolver {
    private UriResolver() {
    }

    public static Uri resolve(Context context, Uri uri, String fileName, String fileType) {
        return uri;
    }
}
