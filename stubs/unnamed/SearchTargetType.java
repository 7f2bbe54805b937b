// Stand-in for the media_cast_dlna plugin's discovery filter (not served): which devices a search reports.
package unnamed;

public enum SearchTargetType {
    ALL_MEDIA,
    MEDIA_RENDERER,
    MEDIA_SERVER
}
