// Stand-in for the analytics SDK's trigger URI parcel (not rebuilt), inlined under another name.
package unnamed;

public final class sr7 {
    public final String uri;
    public final long timestamp;

    public sr7(String uri, long timestamp) {
        this.uri = uri;
        this.timestamp = timestamp;
    }
}
