/*
 * Runnable that sends the callback argument once over a named message channel. The channel is
 * built from the owner's flutterApi registrar: mode 0 uses the onDeviceLost channel, and every
 * other mode uses onRendererOffline. Nothing is sent when the registrar is null. Each branch pairs
 * its channel with a FlutterApiCallback and a ChannelReplyHandler, which receive the channel name
 * and their own codes.
 */
package unnamed;

/**
 * Forwards device discovery events to the Flutter side.
 */

public final class DeviceEventNotifier implements  Runnable{

    public final UpnpEvents owner;
    public final RequestArgs callback;
    public final int mode;
    public DeviceEventNotifier(UpnpEvents owner, RequestArgs callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public final void run() {
        String messageChannelSuffix;
        ConfigHolder pigeonRegistrar;
        String channelName;
        switch(mode) {
            case 0:
                // The registrar is read once, so the null check and the send use the same
                // reference.
                pigeonRegistrar = this.owner.flutterApi;
                if (pigeonRegistrar != null) {
                    FlutterApiCallback const_name = new FlutterApiCallback(12);
                    // A non-empty tag is added after a dot, so tag "a" gives "...onDeviceLost.a";
                    // an empty tag leaves the base name as it is.
                    messageChannelSuffix = pigeonRegistrar.tag.length() > 0 ? '.' + pigeonRegistrar.tag : "";
                    channelName = "dev.flutter.pigeon.media_cast_dlna.DiscoveryEventsFlutterApi.onDeviceLost" + messageChannelSuffix;
                    (new BasicChannel(pigeonRegistrar.config, channelName, (ApiCodec)ConfigHolder.defaultInstance.getValue(), 8)).send(ListFactory.wrap(callback), new ChannelReplyHandler(const_name, channelName, 7));
                }
                break;
            default:
                // Same steps as mode 0, but with different callback, channel and handler codes.
                pigeonRegistrar = this.owner.flutterApi;
                if (pigeonRegistrar != null) {
                    FlutterApiCallback const_name = new FlutterApiCallback(11);
                    messageChannelSuffix = pigeonRegistrar.tag.length() > 0 ? '.' + pigeonRegistrar.tag : "";
                    channelName = "dev.flutter.pigeon.media_cast_dlna.DiscoveryEventsFlutterApi.onRendererOffline" + messageChannelSuffix;
                    (new BasicChannel(pigeonRegistrar.config, channelName, (ApiCodec)ConfigHolder.defaultInstance.getValue(), 8)).send(ListFactory.wrap(callback), new ChannelReplyHandler(const_name, channelName, 6));
                }
                break;
        }
    }
}
