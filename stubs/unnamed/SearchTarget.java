// Stand-in for the media_cast_dlna plugin's Pigeon search target (not served): the UPnP search target text Dart asked for.
package unnamed;

public final class SearchTarget {
    public final String value;

    public SearchTarget(String value) {
        this.value = value;
    }
}
