// Stand-in for the media_cast_dlna plugin's Pigeon manufacturer message (not served): its name and web page.
package unnamed;

public final class Manufacturer {
    public final String name;
    public final ServiceUrl url;

    public Manufacturer(String name, ServiceUrl url) {
        this.name = name;
        this.url = url;
    }
}
