// Replaces Lottie's LottieComposition, inlined under another name: the images an animation draws, by id.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ImageRegistry {
    private final Map<String, ImageEntry> entries = new LinkedHashMap<>();

    public Map<String, ImageEntry> getEntries() {
        return entries;
    }
}
