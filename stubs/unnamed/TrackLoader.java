// Replaces an adaptive media source's playlist loader, inlined under another name: loads the next URI or reloads for a pathway.
package unnamed;

import android.net.Uri;

public abstract class TrackLoader {
    public UriSource uriSource;

    public abstract void reload(String pathwayId, boolean reset);

    public abstract void load(Uri uri, long positionUs, String pathwayId);

    public interface UriSource {
        Uri nextUri();
    }
}
