package unnamed;

import android.util.LruCache;

/** Answers an image's size for the Flutter side; ListQuery kind 0 reads and fills its cache. */
public final class ImageInfoPlugin {
    // Keyed by "path:length:lastModified", so a changed file is read again.
    public final LruCache<String, Object> infoCache = new LruCache<>(64);
}
