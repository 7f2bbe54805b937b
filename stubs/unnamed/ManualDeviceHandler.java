// Stand-in for the media_cast_dlna plugin's Pigeon handler of MediaCastDlnaApi.getDeviceManually (not served): the registry's device for a UDN, or null.
package unnamed;

import java.util.List;

public final class ManualDeviceHandler implements BasicChannel.Handler {
    public final UpnpPlugin plugin;

    public ManualDeviceHandler(UpnpPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onMessage(Object message, ReplyCallback reply) {
        Object udn = ((List<?>) message).get(0);
        // The device UDN arrives as its field list [udn].
        RequestArgs device = new RequestArgs((String) (udn instanceof List ? ((List<?>) udn).get(0) : udn));
        BaseProcessor.launch(plugin.scope, null, null, new CoroutineTask3(plugin, device, (ResultCallback2) result -> reply.reply(UpnpHandler.wrap(result)), null, 4), 3);
    }
}
