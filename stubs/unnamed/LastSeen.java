// Stand-in for the media_cast_dlna plugin's Pigeon time message (not served): when a device was last seen, in ms since the epoch.
package unnamed;

public final class LastSeen {
    public final long value;

    public LastSeen(long value) {
        this.value = value;
    }
}
