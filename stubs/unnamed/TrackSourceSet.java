// Replaces an adaptive media source's pathway groups, inlined under another name: its URI groups by track type, its loaders by key and the request in flight.
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.Map;

public final class TrackSourceSet {
    public final ImmutableList[] groupsByType;
    public final Map loadersByKey = new HashMap();
    public Object activeRequest;

    public TrackSourceSet(ImmutableList[] groupsByType) {
        this.groupsByType = groupsByType;
    }

    public ImmutableList tracksOfType(int type) {
        return groupsByType[type];
    }
}
