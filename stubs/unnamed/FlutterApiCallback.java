// Replaces the media_cast_dlna plug-in's Pigeon FlutterApi completion callbacks (not served), inlined under another name: the discovery events' callbacks, which ignore Dart's reply.
package unnamed;

public final class FlutterApiCallback {
    public final int kind;

    public FlutterApiCallback(int kind) {
        this.kind = kind;
    }
}
