// Replaces coil's ImageDecoderDecoder, inlined under another name: the source and options of one decode, and how the source becomes a platform decoder source.
package unnamed;

import android.graphics.ImageDecoder;

public abstract class RequestHolder {
    public final ImageSource source;
    public final coil.request.Options options;

    protected RequestHolder(ImageSource source, coil.request.Options options) {
        this.source = source;
        this.options = options;
    }

    public abstract ImageDecoder.Source createSource(ImageSource source);
}
