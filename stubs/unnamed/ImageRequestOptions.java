// Replaces coil's request Options, inlined under another name: the context a decode runs in.
package unnamed;

import android.content.Context;

public final class ImageRequestOptions {
    public final Context context;

    public ImageRequestOptions(Context context) {
        this.context = context;
    }
}
