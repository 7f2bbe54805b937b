// Replaces an OkHttp HTTP/2 frame, inlined under another name: its type, flags, stream and payload.
package unnamed;

public final class Http2Frame {
    public final int type;
    public final int flags;
    public final int streamId;
    public final byte[] payload;

    public Http2Frame(int type, int flags, int streamId, byte[] payload) {
        this.type = type;
        this.flags = flags;
        this.streamId = streamId;
        this.payload = payload;
    }
}
