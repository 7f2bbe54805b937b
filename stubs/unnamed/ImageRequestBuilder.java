// Replaces coil's ImageRequest.Builder under another name: the image's data and the headers to fetch it with.
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ImageRequestBuilder {
    public final Context context;
    public Object data;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    public ImageRequestBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public ImageRequest build() {
        return new ImageRequest(data, headers);
    }
}
