// Replaces a library's render settings snapshot, inlined under another name: the options a change is compared on, and the caches each change resets.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SettingsState {
    public int primaryOption;
    public int secondaryOption;
    public int codec;
    public int quality;
    public float scale;
    public int filter;
    public List entries = new ArrayList();
    public List primary = new ArrayList();
    public int revision;
    public int version;
    public int filterGeneration;
    public int rendererGeneration;
    public int decoderGeneration;
    public int frameGeneration;
    public int timingGeneration;

    public void resetFilters() {
        filterGeneration++;
    }

    public void resetRenderer() {
        rendererGeneration++;
    }

    public void resetDecoder() {
        decoderGeneration++;
    }

    public void resetFrames() {
        frameGeneration++;
    }

    public void resetTiming() {
        timingGeneration++;
    }
}
