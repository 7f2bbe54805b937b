// Replaces coil's request helpers (internal to coil): whether a request may decode at a size other than the one asked.
package unnamed;

import coil.request.ImageRequest;
import coil.size.Precision;

public final class ImageRequests {
    private ImageRequests() {}

    public static boolean allowInexactSize(ImageRequest request) {
        return request.getPrecision() != Precision.EXACT;
    }
}
