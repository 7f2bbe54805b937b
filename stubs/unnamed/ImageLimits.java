// Replaces coil's GIF header constants, inlined under another name: the two GIF signatures.
package unnamed;

import okio.ByteString;

public final class ImageLimits {
    public static final ByteString PRIMARY_SIGNATURE = ByteString.encodeUtf8("GIF89a");
    public static final ByteString SECONDARY_SIGNATURE = ByteString.encodeUtf8("GIF87a");

    private ImageLimits() {
    }
}
