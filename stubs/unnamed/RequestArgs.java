// Stand-in for the media_cast_dlna plugin's Pigeon device message (not served): the device a call or an event is about, by its UDN.
package unnamed;

public final class RequestArgs {
    public final String udn;

    public RequestArgs(String udn) {
        this.udn = udn;
    }
}
