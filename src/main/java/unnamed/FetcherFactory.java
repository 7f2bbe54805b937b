/*
 * Creates an image fetcher for one data type, picked by `kind`. Kinds 0, 3 and 6 and above take a
 * `Uri`, kind 1 a `Bitmap`, kind 2 a `ByteBuffer`, kind 4 a `Drawable` and kind 5 a `File`. The
 * `Uri` kinds return null when the URI is not accepted: kind 0 by `UriUtil.isSupported`, kind 3
 * unless the scheme is "content", and the default unless it is "android.resource".
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;

public final class FetcherFactory implements FetcherProvider {
    public final int kind;

    public FetcherFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Fetcher create(Object data, ImageRequestOptions options) {
        int kind = this.kind;
        UriFetcher none = null;
        switch (kind) {
            case 0: {
                Uri uri = (Uri) data;
                // Kinds 0, 3 and the default all build a `UriFetcher`, with variant 0, 1 and 2
                // respectively.
                return UriUtil.isSupported(uri) ? new UriFetcher(uri, options, 0) : none;
            }
            case 1: {
                Bitmap bitmap = (Bitmap) data;
                return new ImageFetcher(bitmap, options, 0);
            }
            case 2: {
                ByteBuffer buffer = (ByteBuffer) data;
                return new ImageFetcher(buffer, options, 1);
            }
            case 3: {
                Uri uri = (Uri) data;
                return CertUtil.areEqual(uri.getScheme(), "content") ? new UriFetcher(uri, options, 1) : none;
            }
            case 4: {
                Drawable drawable = (Drawable) data;
                return new ImageFetcher(drawable, options, 2);
            }
            case 5: {
                File file = (File) data;
                return new FileFetcher(file);
            }
            default: {
                Uri uri = (Uri) data;
                return CertUtil.areEqual(uri.getScheme(), "android.resource") ? new UriFetcher(uri, options, 2) : none;
            }
        }
    }
}
