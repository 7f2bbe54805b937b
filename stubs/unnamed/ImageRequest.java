// Replaces coil's ImageRequest under another name: what an image is loaded from, with its headers.
package unnamed;

import java.util.Map;

public final class ImageRequest {
    public final Object data;
    public final Map<String, String> headers;

    public ImageRequest(Object data, Map<String, String> headers) {
        this.data = data;
        this.headers = headers;
    }
}
